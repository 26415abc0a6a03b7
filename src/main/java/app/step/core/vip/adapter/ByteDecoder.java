/*
 * List adapter for VIP goods that marks one selected row by its background. convert fills the
 * name, the price, the original price, the every-price text and the tag, then arranges the row.
 * Trial goods hide the tag, original price and every-price views and pin the price to the parent.
 * Other goods show those views and anchor the price below the name. setSelectedPosition rebinds
 * all rows so the highlight moves.
 */
package app.step.core.vip.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldeza.stepcount.mine.api.GoodsExtra;
import com.weldeza.stepcount.mine.api.VipGoods;

import kotlin.jvm.internal.Intrinsics;

import app.mine.ui.dialog.ItemIds;
import app.mine.ui.dialog.ViewIds;
import app.mine.ui.dialog.LayoutIds;
import app.tracker.support.util.StringDecoder;

public final class ByteDecoder extends BaseQuickAdapter<VipGoods, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row; a value outside the list, such as -1, leaves every
     * row with the normal background.
     */
    public int selectedPosition;

    public ByteDecoder(int currentSelectedPosition) {
        super(LayoutIds.goodsItem, null);
        this.selectedPosition = currentSelectedPosition;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because both the previously selected row and the newly selected
        // row must rebind to swap their backgrounds.
        this.notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, VipGoods item) {
        // A null holder or item throws before any view is touched.
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode("EVwuXBxB"));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode("EEcnVQ=="));
        // getViewOrNull yields null when the row layout lacks the id, which is why every view
        // access below is null-guarded.
        ConstraintLayout rootLayout = (ConstraintLayout)holder.getViewOrNull(ViewIds.rootLayoutId);
        // Holders are recycled, so both branches set a background; otherwise a row reused from the
        // selected one would keep the selected look.
        if (this.selectedPosition == holder.getAdapterPosition()) {
            if (rootLayout != null) {
                rootLayout.setBackgroundResource(ItemIds.selectedBackground);
            }
        } else if (rootLayout != null) {
            rootLayout.setBackgroundResource(ItemIds.normalBackground);
        }

        TextView textView = (TextView)holder.getViewOrNull(ViewIds.goodsNameId);
        if (textView != null) {
            textView.setText(item.getGoodsName());
        }

        textView = (TextView)holder.getViewOrNull(ViewIds.priceId);
        if (textView != null) {
            textView.setText(item.getPrice());
        }

        textView = (TextView)holder.getViewOrNull(ViewIds.oriPriceId);
        if (textView != null) {
            textView.setText(item.getOriPrice());
        }

        textView = (TextView)holder.getViewOrNull(ViewIds.everyPriceId);
        String text;
        if (textView != null) {
            // A missing extra or every-price falls back to an empty string, so a recycled view
            // never keeps the previous item's text.
            text = "";
            GoodsExtra extra = item.getExtra();
            if (extra != null) {
                String everyPrice = extra.getEveryPrice();
                if (everyPrice != null) {
                    text = everyPrice;
                }
            }

            textView.setText(text);
        }

        textView = (TextView)holder.getViewOrNull(ViewIds.tagId);
        if (textView != null) {
            text = "";
            GoodsExtra extra = item.getExtra();
            if (extra != null) {
                String tag = extra.getTag();
                if (tag != null) {
                    text = tag;
                }
            }

            textView.setText(text);
        }

        // The tag is hidden when the goods carry no tag text
        TextView tagView = (TextView)holder.getViewOrNull(ViewIds.tagId);
        ConstraintLayout.LayoutParams params;
        if (tagView != null) {
            boolean tagEmpty;
            GoodsExtra extra = item.getExtra();
            CharSequence tag;
            if (extra != null) {
                tag = extra.getTag();
            } else {
                tag = null;
            }

            // Visibility 8 is View.GONE and 0 is View.VISIBLE; an empty tag collapses the view so
            // it takes no space.
            tagEmpty = tag == null || tag.length() == 0;

            if (tagEmpty) {
                tagView.setVisibility(8);
            } else {
                tagView.setVisibility(0);
            }
        }

        TextView oriPriceView = (TextView)holder.getViewOrNull(ViewIds.oriPriceId);
        TextPaint paint;
        if (oriPriceView != null) {
            paint = oriPriceView.getPaint();
        } else {
            paint = null;
        }

        if (paint != null) {
            GoodsExtra extra = item.getExtra();
            String underLine;
            if (extra != null) {
                underLine = extra.getUnderLine();
            } else {
                underLine = null;
            }

            // Strikes through the original price only when underLine equals the decoded flag
            // value. setFlags replaces the whole flag set rather than adding to it, so any other
            // value also clears a strike-through left by a recycled row.
            boolean strikeThrough = Intrinsics.areEqual(underLine, StringDecoder.decode("SA=="));
            int flags;
            if (strikeThrough) {
                flags = Paint.STRIKE_THRU_TEXT_FLAG;
            } else {
                flags = 0;
            }

            paint.setFlags(flags);
        }

        int visibility;
        // Only an isTrial value of exactly 1 counts as trial; any other value takes the regular
        // layout.
        if (item.isTrial() == 1) {
            // Trial goods show only the name and a price centred in the parent
            TextView priceView = (TextView)holder.getViewOrNull(ViewIds.priceId);
            if (priceView != null) {
                params = null;
                ViewGroup.LayoutParams layoutParams = priceView.getLayoutParams();
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    params = (ConstraintLayout.LayoutParams)layoutParams;
                }

                if (params != null) {
                    // In ConstraintLayout.LayoutParams, 0 is PARENT_ID, so all four sides attach
                    // to the parent, and a vertical bias of 0.7 puts the price 70% of the way
                    // down.
                    params.startToStart = 0;
                }

                if (params != null) {
                    params.endToEnd = 0;
                }

                if (params != null) {
                    params.topToTop = 0;
                }

                if (params != null) {
                    params.bottomToBottom = 0;
                }

                if (params != null) {
                    params.verticalBias = 0.7F;
                }
            }

            // Hidden again after the tag-visibility step above, so trial rows never show a tag,
            // even when the goods carry one.
            textView = (TextView)holder.getViewOrNull(ViewIds.tagId);
            if (textView != null) {
                textView.setVisibility(8);
            }

            textView = (TextView)holder.getViewOrNull(ViewIds.oriPriceId);
            if (textView != null) {
                visibility = 8;
                textView.setVisibility(visibility);
            }

            textView = (TextView)holder.getViewOrNull(ViewIds.everyPriceId);
            if (textView != null) {
                visibility = 8;
                textView.setVisibility(visibility);
            }
        } else {
            GoodsExtra extra = item.getExtra();
            CharSequence tag;
            if (extra != null) {
                tag = extra.getTag();
            } else {
                tag = null;
            }

            boolean tagEmpty = true;
            if (tag != null && tag.length() != 0) {
                tagEmpty = false;
            }

            // An empty tag keeps the GONE state set earlier; only a non-empty tag is made visible
            // here.
            if (!tagEmpty) {
                tagView = (TextView)holder.getViewOrNull(ViewIds.tagId);
                if (tagView != null) {
                    tagView.setVisibility(0);
                }
            }

            textView = (TextView)holder.getViewOrNull(ViewIds.oriPriceId);
            if (textView != null) {
                visibility = 0;
                textView.setVisibility(visibility);
            }

            textView = (TextView)holder.getViewOrNull(ViewIds.everyPriceId);
            if (textView != null) {
                visibility = 0;
                textView.setVisibility(visibility);
            }

            TextView priceView = (TextView)holder.getViewOrNull(ViewIds.priceId);
            if (priceView != null) {
                params = null;
                ViewGroup.LayoutParams layoutParams = priceView.getLayoutParams();
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    params = (ConstraintLayout.LayoutParams)layoutParams;
                }

                if (params != null) {
                    // Anchors the top of the price to the bottom of the goods-name view.
                    params.topToBottom = ViewIds.goodsNameId;
                }
            }
        }

    }
}
