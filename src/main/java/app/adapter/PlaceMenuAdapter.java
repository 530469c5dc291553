/*
 * Shows places as a single-selection menu whose selected state is stored on each PgPlace object.
 * Each bind paints the row's name with the theme accent color when its place is selected and
 * transparent otherwise. A tap first clears the flag on every selected place, then selects the
 * tapped place. Each changed row is notified so it rebinds, and the tapped place goes to the
 * constructor's callback. Because the flag lives on the objects, a replacement `places` list
 * brings its own selection with it.
 */
package app.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.AppExtensionsKt;

import cz.ixbevex.flyio.service.data.PgPlace;
import cz.ixbevex.pgmeteo.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.device.ViewInflateKt;

public final class PlaceMenuAdapter extends RecyclerView.Adapter {

    /**
     * Shared by every holder; invoked only after the selection flags have been updated.
     */
    public final Function1<PgPlace, Unit> onClickListener;
    /**
     * Starts empty; replaced wholesale by callers and indexed by adapter position on bind and
     * click.
     */
    public List<PgPlace> places;

    public PlaceMenuAdapter(Function1<? super PgPlace, Unit> onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");

        this.onClickListener = (Function1<PgPlace, Unit>) onClickListener;
        places = CollectionsKt.emptyList();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new PlacesMenuHolder(
                ViewInflateKt.inflate(parent, R.layout.layout_rv_item_place_menu, false, 2),
                onClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlacesMenuHolder placesHolder = (PlacesMenuHolder) holder;
        Intrinsics.checkNotNullParameter(placesHolder, "holder");

        PgPlace placeItem = places.get(position);
        Intrinsics.checkNotNullParameter(placeItem, "pgPlace");

        TextView placeName = placesHolder.nameView;
        placeName.setText(placeItem.getName());

        int colorRefrence;
        // The color is recomputed on every bind, so a recycled row never keeps a highlight from
        // the place it showed before.
        if (placeItem.isSelected()) {
            Context context = placeName.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Resolve the theme's accent color
            TypedValue typedValue = new TypedValue();
            // With resolveRefs true, an attribute pointing at a color resource leaves its id in
            // resourceId, which is then loaded; a literal color leaves resourceId at 0 and the
            // ARGB value in data.
            context.getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
            int resourceId = typedValue.resourceId;
            colorRefrence = resourceId == 0 ? typedValue.data : ContextCompat.getColor(context, resourceId);

        } else {
            Context context2 = placeName.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            // Transparent lets whatever lies behind the name view show through on unselected rows.
            colorRefrence = AppExtensionsKt.getColorInt(context2, android.R.color.transparent, null, 2);
        }
        // The color goes on the name view itself, so only that view's area is highlighted.
        placeName.setBackgroundColor(colorRefrence);

    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    public final class PlacesMenuHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public PlacesMenuHolder(@NonNull View itemView, Function1<? super PgPlace, Unit> onClick) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(onClick, "onClick");

            this.nameView = (TextView) itemView.findViewById(R.id.placeMenuName);

            // The listener sits on the name view, so only taps that land on that view change the
            // selection.
            this.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // A tap before the next layout pass has no position yet and is ignored.
                    if (PlacesMenuHolder.this.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Deselect any previously selected place before selecting the clicked one
                    int selectionIndex = 0;
                    for (PgPlace next : places) {
                        int nextIndex = selectionIndex + 1;
                        // The index can only go negative after counting past Integer.MAX_VALUE
                        // elements; throwIndexOverflow then throws, so the following throw is
                        // never reached.
                        if (selectionIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        } else {
                            PgPlace it = next;
                            if (it.isSelected()) {
                                it.setSelected(false);
                                // Only rows whose flag actually flipped are notified, so unchanged
                                // rows are not rebound.
                                notifyItemChanged(selectionIndex);
                            }

                        }
                        selectionIndex = nextIndex;
                    }

                    // The position is read after the clearing loop; with A selected at 0 and B
                    // tapped at 1, row 0 is cleared and notified, then row 1 is set and notified.
                    int position = PlacesMenuHolder.this.getAdapterPosition();
                    places.get(position).setSelected(true);
                    notifyItemChanged(position);

                    // Called after the flags change, so the callback already sees the tapped place
                    // as selected.
                    onClick.invoke(places.get(position));
                }
            });
        }
    }

}
