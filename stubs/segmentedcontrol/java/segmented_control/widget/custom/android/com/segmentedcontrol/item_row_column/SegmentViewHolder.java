package segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column;

/**
 * Stand-in for SegmentedControl's SegmentViewHolder: one segment, with its position in the row.
 */
public class SegmentViewHolder<D> {
    private final int absolutePosition;

    public SegmentViewHolder(int absolutePosition) {
        this.absolutePosition = absolutePosition;
    }

    public int getAbsolutePosition() {
        return absolutePosition;
    }
}
