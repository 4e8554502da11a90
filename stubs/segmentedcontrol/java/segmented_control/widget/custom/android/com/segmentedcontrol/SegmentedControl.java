package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentClickListener;

/**
 * Stand-in for SegmentedControl (not served): a row of equal text segments, the selected one
 * filled. A tap, or setSelectedSegment with a position in range, selects the segment and calls
 * the click listeners.
 */
public class SegmentedControl<D> extends LinearLayout {
    private final List<OnSegmentClickListener<D>> listeners = new ArrayList<>();

    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addSegments(List<D> segments) {
        for (D data : segments) {
            SegmentViewHolder<D> holder = new SegmentViewHolder<>(getChildCount());
            TextView view = new TextView(getContext());
            view.setText(String.valueOf(data));
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> setSelectedSegment(holder.getAbsolutePosition()));
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setSelectedSegment(-1);
    }

    public void removeAllSegments() {
        removeAllViews();
    }

    public void setSelectedSegment(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            view.setSelected(i == position);
            view.setBackgroundColor(i == position ? 0xFF2F7CF6 : 0xFFFFFFFF);
            view.setTextColor(i == position ? 0xFFFFFFFF : 0xFF333333);
        }
        if (position < 0 || position >= getChildCount()) return;
        // A selection made in code is reported like a tap: the screens load their first segment this way.
        for (OnSegmentClickListener<D> listener : listeners) {
            listener.onSegmentClick(new SegmentViewHolder<>(position));
        }
    }

    public void addOnSegmentClickListener(OnSegmentClickListener<D> listener) {
        listeners.add(listener);
    }
}
