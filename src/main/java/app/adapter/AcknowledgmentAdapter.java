/*
 * Shows each provider as a list row with a logo and a title built from the provider's URL. The
 * logo is loaded by Glide, and the title is the capitalized base host of that URL. Callers replace
 * `providers` wholesale, and every bind and click reads that field by position. The single
 * callback given at construction is shared by every holder and receives the provider under a
 * tapped row.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.about.text.StringExtensions;
import app.url.UrlHostKt;

import com.bumptech.glide.Glide;

import cz.ixbevex.flyio.service.data.PgProviderMin;
import cz.ixbevex.pgmeteo.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;

import app.device.ViewInflateKt;

public final class AcknowledgmentAdapter extends RecyclerView.Adapter {

    /**
     * Passed unchanged to every holder created in onCreateViewHolder, so all rows report clicks to
     * the same function.
     */
    public final Function1<PgProviderMin, Unit> onClickListener;
    /**
     * Starts as an empty list, so getItemCount returns 0 until a caller assigns real data.
     */
    public List<PgProviderMin> providers;

    public AcknowledgmentAdapter(Function1<? super PgProviderMin, Unit> onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");

        // The cast only drops the wildcard so it can be stored as the field type; the callback is
        // only ever handed PgProviderMin values.
        this.onClickListener = (Function1<PgProviderMin, Unit>) onClickListener;
        providers = CollectionsKt.emptyList();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Runs only when RecyclerView needs a new row; recycled holders keep their views and
        // listener and are just rebound.
        return new AcknowledgmentHolder(
                ViewInflateKt.inflate(parent, R.layout.layout_rv_item_acknowledgment, false, 2),
                onClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AcknowledgmentAdapter.AcknowledgmentHolder ackHolder = (AcknowledgmentAdapter.AcknowledgmentHolder) holder;
        Intrinsics.checkNotNullParameter(ackHolder, "holder");

        // The position indexes `providers` directly, so the list must still hold this many entries
        // when the row is bound.
        PgProviderMin ackProvider = providers.get(position);
        Intrinsics.checkNotNullParameter(ackProvider, "item");

        // Glide ties the request to the logo view, so loading into a recycled view replaces
        // whatever image request was pending for it.
        Glide.with(ackHolder.logoView)
                .load(ackProvider.getLogoUrl())
                .into(ackHolder.logoView);

        TextView ackProviderTitle = ackHolder.titleView;
        Intrinsics.checkNotNullExpressionValue(ackProviderTitle, "ackProviderTitle");
        // Parses the URL, keeps its base host and upper-cases the first character with
        // Locale.ROOT, so the result does not depend on the device language; a base host of
        // example.com becomes Example.com.
        String host = StringsKt.capitalize(UrlHostKt.getBaseHost(StringExtensions.toUrl(ackProvider.getUrl())), Locale.ROOT);
        ackProviderTitle.setText(host);
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    /**
     * Looks up the two child views once per holder so binding does not search the layout again.
     */
    public final class AcknowledgmentHolder extends RecyclerView.ViewHolder {
        public final ImageView logoView;
        public final TextView titleView;

        public AcknowledgmentHolder(@NonNull View itemView, Function1<? super PgProviderMin, Unit> onClick) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(onClick, "onClick");

            this.logoView = (ImageView) itemView.findViewById(R.id.ackProviderLogoImageView);
            this.titleView = (TextView) itemView.findViewById(R.id.ackProviderTitleTextView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The provider is looked up at click time from the current position, not
                    // captured at bind. A row that moved since binding still reports the item it
                    // now shows.
                    // A tap before the next layout pass has no position yet and is ignored.
                    if (AcknowledgmentHolder.this.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    onClick.invoke(outerAdapter().providers.get(AcknowledgmentHolder.this.getAdapterPosition()));
                }
            });
        }

        /**
         * Gives the click listener the adapter's current `providers` field instead of a list
         * captured when the holder was made.
         */
        final AcknowledgmentAdapter outerAdapter() {
            return AcknowledgmentAdapter.this;
        }
    }
}
