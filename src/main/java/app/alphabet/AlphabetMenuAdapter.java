/*
 * Shows one icon tile per string label in a RecyclerView and opens a tracing activity when a tile
 * is tapped. onCreateViewHolder inflates the shared item_main tile, and onBindViewHolder uses the
 * same items array to pick the drawable and to choose the click target.
 */
package app.alphabet;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortenix.alphabetsnumbers.Activities.AlphabetTraceLowerActivity;
import com.tortenix.alphabetsnumbers.Activities.AlphabetTraceUpperActivity;
import com.tortenix.alphabetsnumbers.Activities.NumberTraceActivity;
import com.tortenix.alphabetsnumbers.R;

public class AlphabetMenuAdapter extends RecyclerView.Adapter<AlphabetMenuAdapter.AlphabetMenuViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    /**
     * The labels set both the tile count and each tile's behaviour. The array is kept by
     * reference.
     */
    private String[] items;

    public AlphabetMenuAdapter(Context context, String[] items) {

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(AlphabetMenuViewHolder holder, final int position) {

        // Matching is exact and case-sensitive. A label that fits no case sets no drawable, and a
        // null entry throws NullPointerException here.
        switch (items[position]) {

            case "UpperTrace":
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.alphaupper));
                break;

            case "LowerTrace":
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.alphalower));
                break;

            case "NumberTrace":
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.number));
                break;

        }

        // The listener keeps the position it was bound with and reads items[position] only when
        // tapped.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent;
                // Any label other than "LowerTrace" or "UpperTrace" falls through to number
                // tracing. For example, "Foo" opens NumberTraceActivity with id "2".
                if (items[position].equals("LowerTrace")) {
                    intent = new Intent(context, AlphabetTraceLowerActivity.class);
                    // The id extra is a String, not an int, so it has to be read back as a string
                    // extra.
                    intent.putExtra("id", "4");
                } else if (items[position].equals("UpperTrace")) {
                    intent = new Intent(context, AlphabetTraceUpperActivity.class);
                    intent.putExtra("id", "3");
                } else {
                    intent = new Intent(context, NumberTraceActivity.class);
                    intent.putExtra("id", "2");
                }

                context.startActivity(intent);
            }
        });

    }

    @Override
    public AlphabetMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. Passing parent still
        // lets the layout params apply.
        View view = inflater.inflate(R.layout.item_main, parent, false);

        return new AlphabetMenuViewHolder(view);
    }

    public static class AlphabetMenuViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;

        AlphabetMenuViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.img_letter);

        }

    }

}
