/*
 * Turns an array of menu keys into tappable image rows and opens the matching screen when one is
 * tapped. onBindViewHolder maps "Learn", "UpperLetters" and "LowerLetters" to their images. It
 * also attaches a listener that builds an Intent carrying an "id" extra. Both letter keys open
 * AlphabetReadActivity with the key itself as id; any other key opens AlphabetLearnActivity with
 * id "2".
 */
package app.alphabet;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortenix.alphabetsnumbers.Activities.AlphabetLearnActivity;
import com.tortenix.alphabetsnumbers.Activities.AlphabetReadActivity;
import com.tortenix.alphabetsnumbers.R;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Menu keys, one row each, in display order.
     */
    private String[] items;


    public MenuAdapter(Context context, String[] items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, final int position) {
        String item = items[position];
        // There is no default branch, so a key outside the three listed leaves whatever image the
        // reused holder already had.
        switch (item) {
            case "Learn":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.learn));
                break;
            case "UpperLetters":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.upper));
                break;
            case "LowerLetters":
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.lower));
                break;
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                String id;
                // Same exact, case-sensitive comparison as the switch above. The key string is
                // passed on as the id, so AlphabetReadActivity receives "LowerLetters" or
                // "UpperLetters".
                if (items[position].equals("LowerLetters")) {
                    id = "LowerLetters";
                    intent = new Intent(context, AlphabetReadActivity.class);
                } else if (items[position].equals("UpperLetters")){
                    id = "UpperLetters";
                    intent = new Intent(context, AlphabetReadActivity.class);
                } else {
                    // Reached by "Learn" and by any unrecognised key alike; both open the learn
                    // screen with id "2".
                    id = "2";
                    intent = new Intent(context, AlphabetLearnActivity.class);
                }
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use item_main, but the holder looks up img_letter the same way the letter adapters
        // do.
        View view = inflater.inflate(R.layout.item_main, parent, false);
        return new MenuViewHolder(view);
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        MenuViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_letter);
        }
    }
}
