/*
 * Feeds a ViewPager with one ProviderWebView page per ViewPagerPgProviderItem in items.
 * instantiateItem builds the page for a position, adds it to the container and returns the view
 * itself as the page key, which is why isViewFromObject only compares the two; destroyItem removes
 * that same view. setItems swaps the list and notifies the pager.
 */
package app.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.favorites.ViewPagerPgProviderItem;
import app.provider.web.ProviderWebView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenPagerAdapter extends PagerAdapter {

    /**
     * Starts empty, so the pager shows no pages until setItems is called.
     */
    @NonNull
    public List<ViewPagerPgProviderItem> items = CollectionsKt.emptyList();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view,
                                    @NonNull Object objectToCheck) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(objectToCheck, "objectToCheck");
        return Intrinsics.areEqual(view, objectToCheck);
    }

    public final void setItems(@NonNull List<ViewPagerPgProviderItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        items = list;
        // Makes the pager query getCount again and build pages from the new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        final Context context = container.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "container.context");
        // A new web view is created on each call; nothing here caches pages.
        final ProviderWebView view = new ProviderWebView(context, items.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container,
                            int position,
                            @NonNull Object view) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(view, "view");
        container.removeView((View) view);
    }

}
