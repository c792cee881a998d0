/*
 * Shows each string of a letter array as a large letter image in a RecyclerView list, and on tap
 * zooms the image and plays that letter's sound. RecyclerView calls onCreateViewHolder to inflate
 * a row and find its ImageView. It then calls onBindViewHolder to pick the drawable and raw sound
 * for the string at that position and attach a click listener that captures both. The
 * constructor's context is shared by the inflater, the resource lookups, the animation and the
 * media player.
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
 * Item i of the list is letters[i]. The array is stored as given, so its length and contents at
 * the time RecyclerView asks decide the count and what each row shows.
 */
public class BigLetterAdapter extends RecyclerView.Adapter<BigLetterAdapter.BigLetterViewHolder> {

    /**
     * Kept for drawable lookups at bind time and for the animation and MediaPlayer created on each
     * tap.
     */
    private Context context;
    /**
     * Built once from the context in the constructor and reused by every onCreateViewHolder call.
     */
    private LayoutInflater inflater;
    /**
     * Strings the switch in onBindViewHolder matches against; it expects single lowercase letters.
     */
    private String[] letters;

    public BigLetterAdapter(Context context, String[] letters) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.letters = letters;
    }

    @Override
    public int getItemCount() {
        // There is one row per array element, so an empty array gives an empty list; letters must
        // not be null.
        return letters.length;
    }

    /**
     * Runs for every row RecyclerView shows, including rows whose holder is reused from another
     * position. The new click listener replaces the one set at that holder's earlier position.
     */
    @Override
    public void onBindViewHolder(final BigLetterViewHolder holder, int position) {
        String letter = letters[position];
        // Declared final and assigned once in every branch, including default, so the anonymous
        // listener below can capture it.
        final int soundId;
        // A String switch compares with equals, so matching is case-sensitive. For example, "b"
        // sets b_big and R.raw.b, while "B" falls through to default.
        switch (letter) {
            case "a":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.a_big));
                soundId = R.raw.a;
                break;
            case "b":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.b_big));
                soundId = R.raw.b;
                break;
            case "c":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.c_big));
                soundId = R.raw.c;
                break;
            case "d":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.d_big));
                soundId = R.raw.d;
                break;
            case "e":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.e_big));
                soundId = R.raw.e;
                break;
            case "f":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.f_big));
                soundId = R.raw.f;
                break;
            case "g":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.g_big));
                soundId = R.raw.g;
                break;
            case "h":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.h_big));
                soundId = R.raw.h;
                break;
            case "i":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.i_big));
                soundId = R.raw.i;
                break;
            case "j":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.j_big));
                soundId = R.raw.j;
                break;
            case "k":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.k_big));
                soundId = R.raw.k;
                break;
            case "l":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.l_big));
                soundId = R.raw.l;
                break;
            case "m":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.m_big));
                soundId = R.raw.m;
                break;
            case "n":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.n_big));
                soundId = R.raw.n;
                break;
            case "o":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.o_big));
                soundId = R.raw.o;
                break;
            case "p":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.p_big));
                soundId = R.raw.p;
                break;
            case "q":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.q_big));
                soundId = R.raw.q;
                break;
            case "r":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.r_big));
                soundId = R.raw.r;
                break;
            case "s":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.s_big));
                soundId = R.raw.s;
                break;
            case "t":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.t_big));
                soundId = R.raw.t;
                break;
            case "u":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.u_big));
                soundId = R.raw.u;
                break;
            case "v":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.v_big));
                soundId = R.raw.v;
                break;
            case "w":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.w_big));
                soundId = R.raw.w;
                break;
            case "x":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.x_big));
                soundId = R.raw.x;
                break;
            case "y":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.y_big));
                soundId = R.raw.y;
                break;
            case "z":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.z_big));
                soundId = R.raw.z;
                break;
            // Any string other than the 26 lowercase letters sets no drawable here and leaves
            // soundId at 0.
            default:
                soundId = 0;
                break;
        }

        // Each tap loads its own animation and creates its own MediaPlayer for the soundId
        // captured at bind time, so taps share no player state.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder parameter is final so the listener can reach its ImageView. The
                // zoom_in animation plays on the image that was tapped.
                Animation zoomAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
                holder.imageView.startAnimation(zoomAnimation);
                // MediaPlayer.create returns a player already prepared from the raw resource,
                // which is why start can follow with no separate prepare call.
                MediaPlayer mediaPlayer = MediaPlayer.create(context, soundId);
                mediaPlayer.start();
                // wait until playback ends before releasing the player
                while (mediaPlayer.isPlaying());
                // The player is released before onClick returns, so no player is kept past the tap
                // that created it.
                mediaPlayer.release();
            }
        });
    }

    @Override
    public BigLetterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the layout's own parameters are applied.
        View view = inflater.inflate(R.layout.item_alphabet_read, parent, false);
        return new BigLetterViewHolder(view);
    }

    /**
     * Caches the row's ImageView so that binding does not search the view tree each time.
     */
    public static class BigLetterViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        BigLetterViewHolder(View itemView) {
            super(itemView);
            // The id img_letter must exist in item_alphabet_read; otherwise findViewById returns
            // null and every bind fails.
            imageView = itemView.findViewById(R.id.img_letter);
        }
    }
}
