/*
 * Builds the numbers menu: one icon tile per label, where a tap opens either the number-learning
 * or the number-tracing activity. It inflates the same item_main tile and img_letter icon as the
 * other menu adapters, and both binding and the click handler read from the one items array.
 */
package app.alphabet;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortenix.alphabetsnumbers.Activities.NumberLearnActivity;
import com.tortenix.alphabetsnumbers.Activities.NumberTraceActivity;
import com.tortenix.alphabetsnumbers.R;

public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.MainMenuViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    private String[] items;

    public MainMenuAdapter(Context context, String[] items) {

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(MainMenuViewHolder holder, final int position) {

        // Only "Learn" and "TraceNumbers" get a drawable. Any other label keeps whatever drawable
        // the view already shows.
        switch (items[position]) {

            case "Learn":
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.numbers));
                break;

            case "TraceNumbers":
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.numtrace));
                break;

        }

        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Only "Learn" goes to NumberLearnActivity. Every other label, matched or not,
                // opens NumberTraceActivity.
                if (items[position].equals("Learn")) {
                    intent = new Intent(context, NumberLearnActivity.class);
                    intent.putExtra("id", "1");
                } else {
                    intent = new Intent(context, NumberTraceActivity.class);
                    // NumberTraceActivity gets id "4" from this menu but "2" from
                    // AlphabetMenuAdapter, so the id depends on which menu launched it.
                    intent.putExtra("id", "4");
                }

                context.startActivity(intent);
            }
        });
    }

    @Override
    public MainMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_main, parent, false);

        return new MainMenuViewHolder(view);
    }

    public static class MainMenuViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;

        MainMenuViewHolder(View itemView) {
            super(itemView);

            // The view is found once per holder, and rebinding reuses the stored reference.
            icon = itemView.findViewById(R.id.img_letter);


        }

    }
}
