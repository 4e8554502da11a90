/*
 * Binds shopping cart rows and tracks which rows are checked in two shared public collections: a
 * position-keyed map that drives the check icon and a list of checked beans. initMap resets both
 * for a given list. Each check toggle updates both, posts a CartListEvent and redraws the list.
 * The plus and minus buttons change the bean's quantity in place and report the new count through
 * the listener, which must be set before those buttons are used.
 */
package com.selteza.biglion.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.CartListBean;
import com.selteza.biglion.event.CartListEvent;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.GlideUtil;
import com.selteza.biglion.utils.XToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartAdapter extends BaseAdapter<CartListBean> {
    /**
     * Check state keyed by layout position, not by item; if rows are added, removed or moved,
     * initMap has to rebuild it.
     */
    public HashMap<Integer, Boolean> checkStatus = new HashMap<>();
    /**
     * Beans that are currently checked; unchecking removes a bean by equality, not by position.
     */
    public List<CartListBean> checkList = new ArrayList<>();

    public ShoppingCartAdapter(List data) {
        super(R.layout.item_shopping_cart, data);
    }

    /**
     * Marks every index from 0 to size-1 with the given status. When status is true it also fills
     * checkList with every bean, and when false the list stays empty. A CartListEvent is then
     * posted so subscribers can refresh.
     */
    public void initMap(List<CartListBean> list, boolean status) {
        checkStatus.clear();
        checkList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (status) {
                checkStatus.put(i, true);
                checkList.add(list.get(i));
            } else {
                checkStatus.put(i, false);
                checkList.clear();
            }
        }
        EventBus.getDefault().post(new CartListEvent(1));
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CartListBean item) {
        ImageView checkIv = helper.getView(R.id.tv_check);
        TextView reduce = helper.getView(R.id.tv_reduce);
        TextView num = helper.getView(R.id.tv_num);
        TextView add = helper.getView(R.id.tv_add);
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getTitle()));
        helper.setText(R.id.tv_price, "¥" + item.getCartPrice());
        num.setText(String.valueOf(item.getGoodsNum()));
        // The image URL is Api.FILE_URL followed by the cover path.
        GlideUtil.loadImageAllCircle(mContext, Api.FILE_URL + item.getCoverImg(), 0, 5, (ImageView) helper.getView(R.id.iv_img));

        // Type 0 items show the plus and minus buttons in one color and other types in another;
        // only type 0 quantities can change in the handlers below.
        if (item.getType() == 0) {
            add.setTextColor(ContextCompat.getColor(mContext, R.color.all_text9_color));
            reduce.setTextColor(ContextCompat.getColor(mContext, R.color.all_text9_color));
        } else {
            add.setTextColor(ContextCompat.getColor(mContext, R.color.all_text2_color));
            reduce.setTextColor(ContextCompat.getColor(mContext, R.color.all_text2_color));
        }
        checkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the state at the row's current position, so the map must already hold an
                // entry there, which initMap provides.
                if (checkStatus.get(helper.getLayoutPosition())) {
                    checkStatus.put(helper.getLayoutPosition(), false);
                    checkList.remove(item);
                } else {
                    checkStatus.put(helper.getLayoutPosition(), true);
                    checkList.add(item);
                }
                EventBus.getDefault().post(new CartListEvent(1));
                // A full redraw is needed because the check icon is only set during binding, from
                // the map.
                notifyDataSetChanged();
            }
        });
        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getType() == 0) {
                    // Quantity never drops below 1, so a tap at 1 does nothing.
                    if (item.getGoodsNum() > 1) {
                        // The bean is changed in place and the count text is updated directly
                        // without a rebind. The listener then receives the item id and the new
                        // quantity.
                        item.setGoodsNum(item.getGoodsNum() - 1);
                        helper.setText(R.id.tv_num, item.getGoodsNum() + "");
                        mButtonClickListener.onClick(item.getId(), item.getGoodsNum());
                    }
                } else {
                    XToast.toast(mContext, "非实体商品");
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getType() == 0) {
                    // The count increases only while stock exceeds it; with stock 5 and count 5, a
                    // toast reports the limit instead.
                    if (item.getStock() > item.getGoodsNum()) {
                        item.setGoodsNum(item.getGoodsNum() + 1);
                        helper.setText(R.id.tv_num, item.getGoodsNum() + "");
                        mButtonClickListener.onClick(item.getId(), item.getGoodsNum());
                    } else {
                        XToast.toast(mContext, "超过库存");
                    }
                } else {
                    XToast.toast(mContext, "非实体商品");
                }
            }
        });
        // A missing entry counts as unchecked here, so rows bound before initMap show the empty
        // icon.
        if (checkStatus.get(helper.getLayoutPosition()) != null && checkStatus.get(helper.getLayoutPosition())) {
            checkIv.setImageResource(R.mipmap.icon_select_a);
        } else {
            checkIv.setImageResource(R.mipmap.icon_select);
        }
    }

    public interface onButtonClickListener {
        void onClick(int id, int num);
    }

    /**
     * Called with the item id and new quantity after each plus or minus change; assigned through
     * setmButtonClickListener.
     */
    private ConfirmOrderAdapter.onButtonClickListener mButtonClickListener;

    public void setmButtonClickListener(ConfirmOrderAdapter.onButtonClickListener mButtonClickListener) {
        this.mButtonClickListener = mButtonClickListener;
    }
}
