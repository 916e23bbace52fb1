/*
 * A FrameLayout that inflates the selection list layout into itself and shows items through a
 * SelectionAdapter in a RecyclerView. setItems and setOnSelectionCallback only forward to that
 * adapter, so callers never handle the RecyclerView directly.
 */
package com.s.gk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.s.selection.SelectionAdapter;
import com.s.selection.SelectionItem;
import com.sdk.databinding.SelectionListBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionListView extends FrameLayout {

  private final SelectionListBinding binding;
  private final SelectionAdapter adapter;

  public SelectionListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // SelectionListBinding.inflate attaches the layout to this view and then binds against it, so
    // the binding's root is this FrameLayout itself and not a separate child.
    binding = SelectionListBinding.inflate(LayoutInflater.from(context), this);

    this.adapter = new SelectionAdapter();
    RecyclerView itemRecyclerView = binding.selectionList;

    // Changes to the items do not change the size of the list itself.
    itemRecyclerView.setHasFixedSize(true);

    LinearLayoutManager lm = new LinearLayoutManager(context);
    // Lay the items out from the bottom of the list.
    lm.setStackFromEnd(true);
    itemRecyclerView.setLayoutManager(lm);

    itemRecyclerView.setAdapter(adapter);

    // Disable the default item animations.
    itemRecyclerView.setItemAnimator(null);
  }

  public final void setItems(List<? extends SelectionItem> items) {
    adapter.submitItems(items);
  }

  public final void setOnSelectionCallback(Function1<? super SelectionItem, Unit> cb) {
    adapter.setOnItemClick(cb);
  }
}
