/*
 * One click listener shared by many screens. The kind fixed at construction picks a branch, and
 * owner and argument are cast to the types that branch expects, so the three constructor values
 * must be chosen together or the cast throws ClassCastException. Kinds 0 and 1 forward to static
 * methods on other classes. The list-holder branches pass the bound item and a Bundle to the
 * holder's onItemClick function when one is set, and the dialog branches update a presenter. Any
 * kind outside 0 to 8 falls to the selectable-row branch.
 */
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
                FeedItem feedItem = (FeedItem) owner;
                FeedItemHolder feedHolder = (FeedItemHolder) argument;
                // A disabled feed item swallows the click, and a holder whose onItemClick is null
                // also does nothing.
                if (!feedItem.disabled) {
                    Function2 callback = feedHolder.onItemClick;
                    if (callback != null) {
                        // The reported position is the holder position halved with integer
                        // division, so holder positions 6 and 7 both send 3.
                        Integer position = feedHolder.getItemPosition() / 2;
                        // Feed clicks put the position under payload_position, while the entry,
                        // row and selectable-row branches use bundle_key_position, so a receiver
                        // must read the key that matches the branch.
                        callback.invoke(feedItem, BundleKt.bundleOf(new Pair[]{new Pair("payload_position", position)}));
                        break;
                    }
                }
                break;
            case 3:
                SortDialog sortDialog = (SortDialog) owner;
                SortType sortType = (SortType) argument;
                SortPresenter sortPresenter = sortDialog.getPresenter();
                // saveSortType only returns a cold Flow, so nothing is saved until launchIn starts
                // collecting it in the presenter's scope. SaveSortTypeAction then runs for each
                // value the flow emits.
                Flow sortFlow = sortPresenter.sortSettings.saveSortType(sortType);
                Flow onEachFlow = FlowKt.onEach(sortFlow, new SaveSortTypeAction(sortPresenter, sortType));
                FlowKt.launchIn(onEachFlow, PresenterScopeKt.getPresenterScope(sortPresenter));
                break;
            case 4:
                SubscriptionPricesDialog pricesDialog = (SubscriptionPricesDialog) owner;
                CheckBox checkBox = (CheckBox) argument;
                // A CheckBox has already toggled itself when its click listener runs, so isChecked
                // gives the new state.
                pricesDialog.getPresenter().setChecked(checkBox.isChecked());
                break;
            case 5:
                SubscriptionPricesDialog agreementOwner = (SubscriptionPricesDialog) owner;
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) argument;
                // setChecked on the box does not fire its click listener, so the presenter is told
                // separately, and only then is the dialog dismissed.
                agreementOwner.getBinding().cbAgreement.setChecked(true);
                agreementOwner.getPresenter().setChecked(true);
                alertDialog.dismiss();
                break;
            case 6:
                ListingItemHolder listingHolder = (ListingItemHolder) owner;
                ListingItem listingItem = (ListingItem) argument;
                Function2 onListingItemClick = listingHolder.onItemClick;
                if (onListingItemClick != null) {
                    // Listing clicks carry an empty Bundle with no position in it.
                    onListingItemClick.invoke(listingItem, new Bundle(0));
                    break;
                }
                break;
            case 7:
                EntryItemHolder entryHolder = (EntryItemHolder) owner;
                EntryItem entryItem = (EntryItem) argument;
                Function2 onEntryClick = entryHolder.onItemClick;
                if (onEntryClick != null) {
                    // The entry, row and selectable-row branches pass the holder position
                    // unchanged, unlike the feed branch.
                    Integer entryPosition = entryHolder.getItemPosition();
                    onEntryClick.invoke(entryItem, BundleKt.bundleOf(new Pair[]{new Pair("bundle_key_position", entryPosition)}));
                    break;
                }
                break;
            case 8:
                RowHolder rowHolder = (RowHolder) owner;
                Row row = (Row) argument;
                Function2 onRowClick = rowHolder.onItemClick;
                if (onRowClick != null) {
                    Integer rowPosition = rowHolder.getItemPosition();
                    onRowClick.invoke(row, BundleKt.bundleOf(new Pair[]{new Pair("bundle_key_position", rowPosition)}));
                    break;
                }
                break;
            default:
                SelectableRowHolder selectableHolder = (SelectableRowHolder) owner;
                SelectableRow selectableRow = (SelectableRow) argument;
                Function2 onSelectableRowClick = selectableHolder.onItemClick;
                if (onSelectableRowClick != null) {
                    Integer selectablePosition = selectableHolder.getItemPosition();
                    onSelectableRowClick.invoke(selectableRow, BundleKt.bundleOf(new Pair[]{new Pair("bundle_key_position", selectablePosition)}));
                    break;
                }
                break;
        }
    }
}
