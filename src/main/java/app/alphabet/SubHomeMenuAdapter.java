/*
 * Builds the top-level menu of three category tiles (Trace, Alphabets, Numbers). Each tile opens
 * SubHomeActivity, and the tapped label is passed along as the "id" extra. The tile layout and
 * icon lookup match the other menu adapters, and one items array drives both the drawables and the
 * click targets.
 */
package app.alphabet;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortenix.alphabetsnumbers.Activities.SubHomeActivity;
import com.tortenix.alphabetsnumbers.R;

public class SubHomeMenuAdapter extends RecyclerView.Adapter<SubHomeMenuAdapter.SubHomeViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    private String[] items;

    public SubHomeMenuAdapter(Context context, String[] items) {

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(SubHomeViewHolder holder, final int position) {

        // The case strings must match the labels exactly. A label that fits no case sets no
        // drawable.
        switch (items[position]) {

            case "Trace":
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.home_trace));
                break;

            case "Alphabets":
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.home_alphabet));
                break;

            case "Numbers":
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.home_number));
                break;

        }

        // The listener is attached again on every bind, which replaces the one a recycled view
        // held before. Its captured position picks the label that is read when tapped.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent;
                // All three branches start the same activity and differ only in the id string.
                // Here the id equals the label itself.
                if (items[position].equals("Trace")) {
                    intent = new Intent(context, SubHomeActivity.class);
                    intent.putExtra("id", "Trace");
                } else {
                    if (items[position].equals("Alphabets")) {
                        intent = new Intent(context, SubHomeActivity.class);
                        intent.putExtra("id", "Alphabets");
                    } else {
                        // Any label other than "Trace" or "Alphabets" ends up here. For example,
                        // an unknown "Shapes" still sends id "Numbers".
                        intent = new Intent(context, SubHomeActivity.class);
                        intent.putExtra("id", "Numbers");
                    }
                }

                context.startActivity(intent);
            }
        });

    }

    @Override
    public SubHomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot stays false because RecyclerView attaches the tile itself.
        View view = inflater.inflate(R.layout.item_main, parent, false);

        return new SubHomeViewHolder(view);
    }

    public static class SubHomeViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;

        SubHomeViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.img_letter);

        }

    }
}
