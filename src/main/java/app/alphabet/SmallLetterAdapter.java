/*
 * Shows each lowercase letter string as a small letter image in a RecyclerView list. On tap, it
 * zooms the image and plays the letter's sound. It is structured like the big-letter adapter,
 * including sharing the item_alphabet_read row layout, but binds the *_small drawables. Its click
 * listener also creates the MediaPlayer before starting the animation. Rows are inflated once per
 * holder by onCreateViewHolder, then rebound for each position by onBindViewHolder, which captures
 * the chosen sound in a new listener.
 */
package app.alphabet;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortenix.alphabetsnumbers.R;

/**
 * Row i shows letters[i]. The array is kept as passed in, so whatever it holds when RecyclerView
 * binds is what appears.
 */
public class SmallLetterAdapter extends RecyclerView.Adapter<SmallLetterAdapter.SmallLetterViewHolder> {

    /**
     * Used at bind time for drawables, and on each tap to load the animation and create the
     * player.
     */
    private Context context;
    /**
     * Created once from the context and reused for every row that is inflated.
     */
    private LayoutInflater inflater;
    /**
     * Expected to hold single lowercase letters, because only those strings match a case below.
     */
    private String[] letters;


    public SmallLetterAdapter(Context context, String[] letters) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.letters = letters;
    }

    @Override
    public int getItemCount() {
        // The count is the array length: zero elements means no rows, and a null array is not
        // accepted.
        return letters.length;
    }

    @Override
    public void onBindViewHolder(final SmallLetterViewHolder holder, int position) {
        String letter = letters[position];
        // final, with exactly one assignment per branch, so the anonymous listener can capture the
        // value.
        final int soundId;
        // Matching uses String.equals, so it is exact and case-sensitive. For example, "q" gives
        // q_small with R.raw.q, and "Q" goes to default.
        switch (letter) {
            case "a":
                // The small and big adapters pick different drawables but the same raw sound,
                // R.raw.a, for the same letter.
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.a_small));
                soundId = R.raw.a;
                break;
            case "b":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.b_small));
                soundId = R.raw.b;
                break;
            case "c":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.c_small));
                soundId = R.raw.c;
                break;
            case "d":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.d_small));
                soundId = R.raw.d;
                break;
            case "e":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.e_small));
                soundId = R.raw.e;
                break;
            case "f":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.f_small));
                soundId = R.raw.f;
                break;
            case "g":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.g_small));
                soundId = R.raw.g;
                break;
            case "h":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.h_small));
                soundId = R.raw.h;
                break;
            case "i":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.i_small));
                soundId = R.raw.i;
                break;
            case "j":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.j_small));
                soundId = R.raw.j;
                break;
            case "k":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.k_small));
                soundId = R.raw.k;
                break;
            case "l":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.l_small));
                soundId = R.raw.l;
                break;
            case "m":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.m_small));
                soundId = R.raw.m;
                break;
            case "n":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.n_small));
                soundId = R.raw.n;
                break;
            case "o":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.o_small));
                soundId = R.raw.o;
                break;
            case "p":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.p_small));
                soundId = R.raw.p;
                break;
            case "q":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.q_small));
                soundId = R.raw.q;
                break;
            case "r":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.r_small));
                soundId = R.raw.r;
                break;
            case "s":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.s_small));
                soundId = R.raw.s;
                break;
            case "t":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.t_small));
                soundId = R.raw.t;
                break;
            case "u":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.u_small));
                soundId = R.raw.u;
                break;
            case "v":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.v_small));
                soundId = R.raw.v;
                break;
            case "w":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.w_small));
                soundId = R.raw.w;
                break;
            case "x":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.x_small));
                soundId = R.raw.x;
                break;
            case "y":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.y_small));
                soundId = R.raw.y;
                break;
            case "z":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.z_small));
                soundId = R.raw.z;
                break;
            // Every string outside lowercase a to z sets no image and leaves soundId as 0.
            default:
                soundId = 0;
                break;
        }

        // A new listener per bind, holding this position's soundId. Each tap builds its own player
        // and animation, so nothing carries over between taps.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is created first, already prepared from the raw resource, and is
                // started only after the zoom_in animation begins.
                MediaPlayer mediaPlayer = MediaPlayer.create(context, soundId);
                Animation zoomAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
                // holder is final in the method signature, which lets the listener reach the
                // tapped ImageView.
                holder.imageView.startAnimation(zoomAnimation);
                mediaPlayer.start();
                // wait until playback ends before releasing the player
                while (mediaPlayer.isPlaying());
                // Each tap's player is released inside the same onClick call that created it.
                mediaPlayer.release();
            }
        });
    }

    @Override
    public SmallLetterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here, since RecyclerView inserts the row itself; passing the
        // parent still lets the layout's params resolve.
        View view = inflater.inflate(R.layout.item_alphabet_read, parent, false);
        return new SmallLetterViewHolder(view);
    }

    /**
     * Stores the looked-up ImageView once per inflated row so binds reuse it.
     */
    public static class SmallLetterViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        SmallLetterViewHolder(View itemView) {
            super(itemView);
            // img_letter has to be present in item_alphabet_read, or findViewById yields null and
            // binding fails.
            imageView = itemView.findViewById(R.id.img_letter);
        }
    }
}
