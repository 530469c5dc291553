/*
 * Shows a list of ListItem entries, each as a row with a title and an icon. At bind time the
 * title's DynamicText is resolved against the context of the row's title view, and the icon
 * resource is drawn at the start of the text. Callers replace `subMenuItems` wholesale. A tap
 * passes the item at the holder's current adapter position to the single callback given at
 * construction.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites.ListItem;
import app.text.model.DynamicText;

import cz.ixbevex.pgmeteo.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.device.ViewInflateKt;

public final class SubMenuAdapter extends RecyclerView.Adapter {

    /**
     * One callback shared by all holders; it receives the ListItem under the tapped row.
     */
    public final Function1<ListItem, Unit> onClickListener;
    /**
     * Begins empty so nothing is shown until a caller assigns items.
     */
    public List<? extends ListItem> subMenuItems;

    public SubMenuAdapter(Function1<? super ListItem, Unit> onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");

        this.onClickListener = (Function1<ListItem, Unit>) onClickListener;
        subMenuItems = CollectionsKt.emptyList();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new SubMenuHolder(
                ViewInflateKt.inflate(parent, R.layout.layout_rv_item_submenu, false, 2),
                onClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubMenuHolder menuHolder = (SubMenuHolder) holder;
        Intrinsics.checkNotNullParameter(menuHolder, "holder");

        // Indexed directly by position, so the list must match what RecyclerView was last told
        // about.
        ListItem subMenuItem = subMenuItems.get(position);
        Intrinsics.checkNotNullParameter(subMenuItem, "item");

        TextView subMenuItemTitle = menuHolder.titleView;
        Intrinsics.checkNotNullExpressionValue(subMenuItemTitle, "subMenuItemTitle");
        // The title view's context supplies the resources and theme that DynamicText resolves
        // against.
        Context context = subMenuItemTitle.getContext();

        subMenuItemTitle = menuHolder.titleView;
        Intrinsics.checkNotNullExpressionValue(subMenuItemTitle, "subMenuItemTitle");

        DynamicText title = subMenuItem.title;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Resolving on each bind means the text follows the context the row currently has, not a
        // string fixed when the items were built.
        subMenuItemTitle.setText(title.resolve(context));

        // These are resource ids for the left, top, right and bottom drawables; 0 means none, so
        // an item whose icon is 0 shows only text.
        menuHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(subMenuItem.icon, 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        return subMenuItems.size();
    }

    public final class SubMenuHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public SubMenuHolder(@NonNull View itemView, Function1<? super ListItem, Unit> onClick) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(onClick, "onClick");

            this.titleView = (TextView) itemView.findViewById(R.id.subMenuItemTitleTextView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The item is looked up at click time from the current adapter position, so a
                    // row that moved since binding reports what it now shows.
                    onClick.invoke(outerAdapter().subMenuItems.get(SubMenuHolder.this.getAdapterPosition()));
                }
            });
        }

        /**
         * Lets the click listener reach the adapter's current `subMenuItems` rather than a list
         * captured at construction.
         */
        final SubMenuAdapter outerAdapter() {
            return SubMenuAdapter.this;
        }
    }

}
