package app.bridge;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.my.target.common.menu.MenuAction;
import com.my.target.g3_2;
import com.my.target.r3_2;

import kotlinx.coroutines.flow.FlowKt;

import entries.EntryItem;
import entries.EntryItemHolder;

import feed.FeedItem;
import feed.FeedItemHolder;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import listing.ListingItem;
import listing.ListingItemHolder;

import moxy.PresenterScopeKt;

import net.galvivik.helper.feature.sort.SortPresenter;

import app.subscription.prices.SubscriptionPricesDialog;

import rows.Row;
import rows.RowHolder;
import rows.SelectableRow;
import rows.SelectableRowHolder;

import sort.SaveSortTypeAction;
import sort.SortDialog;
import sort.SortType;

import kotlin.Pair;

import androidx.core.os.BundleKt;

/**
 * kind selects the click handler, and owner and argument change type and role from case to case.
 * Case 2, for example, takes the item as owner and the holder as argument. A mismatch throws
 * ClassCastException on the click, not at construction.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ClickDispatcher(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                com.my.target.g_2.a((com.my.target.g_2) owner, (MenuAction) argument, view);
                break;
            case 1:
                r3_2.b((r3_2) owner, (g3_2) argument, view);
                break;
            case 2:
                FeedItem item = (FeedItem) owner;
                FeedItemHolder this$0 = (FeedItemHolder) argument;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Clicks on disabled items are dropped, and so is every click when no callback is
                // set.
                if (!item.disabled) {
                    Function2 callback = this$0.onItemClick;
                    if (callback != null) {
                        // The adapter position is halved with integer division, so positions 6 and
                        // 7 both give 3.
                        Integer position = this$0.getItemPosition() / 2;
                        // This case uses the key payload_position, while cases 7 to default use
                        // bundle_key_position. Receivers must read the matching key.
                        callback.invoke(item, BundleKt.bundleOf(new Pair[]{new Pair("payload_position", position)}));
                        break;
                    }
                }
                break;
            case 3:
                SortDialog this$02 = (SortDialog) owner;
                SortType sortType = (SortType) argument;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(sortType, "$sortType");
                // The presenter comes from the delegated property at index 1 of
                // SortDialog.delegatedProperties.
                SortPresenter sortPresenter = this$02.getPresenter();
                sortPresenter.getClass();
                Flow sortFlow = sortPresenter.sortSettings.saveSortType(sortType);
                // The save action runs for each value the saved flow emits. The flow is tied to
                // the presenter's scope, not to the dialog.
                Flow onEachFlow = FlowKt.onEach(sortFlow, new SaveSortTypeAction(sortPresenter, sortType, null));
                FlowKt.launchIn(onEachFlow, PresenterScopeKt.getPresenterScope(sortPresenter));
                break;
            case 4:
                SubscriptionPricesDialog this$03 = (SubscriptionPricesDialog) owner;
                CheckBox this_with = (CheckBox) argument;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                // The presenter gets the box's state as it is after the click.
                this$03.getPresenter().setChecked(this_with.isChecked());
                break;
            case 5:
                SubscriptionPricesDialog this$04 = (SubscriptionPricesDialog) owner;
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) argument;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // The box and the presenter are both set to true before the dialog is dismissed,
                // so the view and the presenter agree.
                this$04.getBinding().cbAgreement.setChecked(true);
                this$04.getPresenter().setChecked(true);
                alertDialog.dismiss();
                break;
            case 6:
                ListingItemHolder this$05 = (ListingItemHolder) owner;
                ListingItem item2 = (ListingItem) argument;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intrinsics.checkNotNullParameter(item2, "$item");
                Function2 callback2 = this$05.onItemClick;
                if (callback2 != null) {
                    // Listing items pass an empty Bundle and no position, unlike the other
                    // holders.
                    callback2.invoke(item2, new Bundle(0));
                    break;
                }
                break;
            case 7:
                EntryItemHolder this$06 = (EntryItemHolder) owner;
                EntryItem item3 = (EntryItem) argument;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullParameter(item3, "$item");
                Function2 callback3 = this$06.onItemClick;
                if (callback3 != null) {
                    Integer position2 = this$06.getItemPosition();
                    callback3.invoke(item3, BundleKt.bundleOf(new Pair[]{new Pair("bundle_key_position", position2)}));
                    break;
                }
                break;
            case 8:
                RowHolder this$07 = (RowHolder) owner;
                Row item4 = (Row) argument;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Intrinsics.checkNotNullParameter(item4, "$item");
                Function2 callback4 = this$07.onItemClick;
                if (callback4 != null) {
                    Integer position3 = this$07.getItemPosition();
                    callback4.invoke(item4, BundleKt.bundleOf(new Pair[]{new Pair("bundle_key_position", position3)}));
                    break;
                }
                break;
            // Every kind above 8, as well as any negative kind, lands here and is cast to
            // SelectableRowHolder.
            default:
                SelectableRowHolder this$08 = (SelectableRowHolder) owner;
                SelectableRow item5 = (SelectableRow) argument;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                Intrinsics.checkNotNullParameter(item5, "$item");
                Function2 callback5 = this$08.onItemClick;
                if (callback5 != null) {
                    Integer position4 = this$08.getItemPosition();
                    callback5.invoke(item5, BundleKt.bundleOf(new Pair[]{new Pair("bundle_key_position", position4)}));
                    break;
                }
                break;
        }
    }
}
