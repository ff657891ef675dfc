/*
 * A RecyclerView adapter base that inflates and binds a data-binding layout for each row according
 * to the row model's type: -1 for the header, 0 for content and 1 for the load-more footer.
 * onCreateViewHolder maps the type to a layout id and inflates it through createViewHolder.
 * onBindViewHolder then sets the matching binding variable on the row. The footer is an ordinary
 * entry in the shared item list, added by addFooterView and taken out by removeFooterView, and
 * footerPos tracks where it was placed. Subclasses supply the content layout and variable ids.
 */
package com.torderel.saturn.book.viewholder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torderel.books.BR;
import com.torderel.books.R;
import com.torderel.saturn.book.viewmodel.AdapterViewModel;
import com.torderel.saturn.book.viewmodel.FooterViewModel;

import java.util.ArrayList;
import java.util.List;

public class RecyclerBindingViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public so the adapter can set binding variables on the row and run its pending bindings.
     */
    public ViewDataBinding binding;


    public RecyclerBindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static RecyclerBindingViewHolder createViewHolder(ViewGroup view, int viewLayoutId) {
        // attachToParent is false because RecyclerView attaches the row's root view to the parent
        // itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(view.getContext()), viewLayoutId, view, false);
        return new RecyclerBindingViewHolder(binding);
    }

    /**
     * 子类需实现的抽象方法
     */
    public static abstract class BaseRecyclerBindingAdapter<T extends AdapterViewModel> extends RecyclerView.Adapter<RecyclerBindingViewHolder> {

        private List<T> mData;
        private boolean isNoMoreRefresh;

        /**
         * Index where addFooterView last placed the footer, or -1 when no footer is tracked.
         */
        private int footerPos = -1;

        public BaseRecyclerBindingAdapter(List<T> data) {
            this.isNoMoreRefresh = false;
            // A null list becomes an empty one. Otherwise the caller's list is kept and changed in
            // place, not copied.
            this.mData = data == null ? new ArrayList<T>() : data;
        }

        @Override
        public RecyclerBindingViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            int layoutId = 0;
            switch (type) {
                /**
                 * 头布局
                 */
                case -1:
                    layoutId = getHeaderLayoutId();
                    break;

                /**
                 * 主体内容ViewModel
                 */
                case 0:
                    layoutId = getContentLayoutId();
                    break;

                /**
                 * Footer布局
                 */
                case 1:
                    layoutId = R.layout.load_more_view;
                    break;

                default:
                    // Any type other than -1, 0 or 1 fails here, so every item must report one of
                    // those three.
                    throw new NullPointerException("未指定数据的ViewType");
            }

            return RecyclerBindingViewHolder.createViewHolder(parent, layoutId);
        }

        /**
         * 按数据的type绑定对应的变量
         */
        @Override
        public void onBindViewHolder(RecyclerBindingViewHolder holder, int position) {
            AdapterViewModel viewModel = mData.get(position);
            // Items whose type matches no case get no variable set.
            switch (viewModel.getType()) {
                case -1:
                    holder.binding.setVariable(getHeaderVariableId(), viewModel);
                    break;

                case 0:
                    holder.binding.setVariable(getContentVariableId(), viewModel);
                    break;

                case 1:
                    holder.binding.setVariable(BR.footerViewModel, viewModel);
                    break;
            }
            // Applies the new values at once, so a recycled row never shows its old item's data.
            holder.binding.executePendingBindings();
        }

        /**
         * 取决于数据Data决定有多少条
         */
        @Override
        public int getItemCount() {
            return mData.size();
        }

        public List getItems() {
            return mData;
        }

        @Override
        public int getItemViewType(int position) {
            return mData.get(position).getType();
        }

        /**
         * 更新数据
         *
         * @param dataList       需加载显示的数据
         * @param isAppendToLast true-最下方追加 false-覆盖原有数据
         */
        public void setData(List<T> dataList, boolean isAppendToLast) {
            // Items are appended after everything already in the list, including a footer. For
            // example, with 10 rows and the footer at index 10, appending 5 leaves the footer at
            // index 10 of 16, which is the case removeFooterView's second branch handles. A null
            // dataList throws from addAll.
            if (isAppendToLast) {
                mData.addAll(dataList);
                notifyDataSetChanged();
            } else {
                mData.clear();
                mData.addAll(dataList);
                notifyDataSetChanged();
            }
        }

        /**
         * 移除footer view
         */
        public void removeFooterView() {
            if (getItemCount() > 0) {
                // First looks for a footer in the last slot. Otherwise it falls back to the
                // remembered footerPos, which is checked again by type before removal, and
                // footerPos is reset either way.
                if (getItemViewType(getItemCount() - 1) == 1) {
                    int lastPos = getItemCount() - 1;
                    mData.remove(lastPos);
                    notifyItemRemoved(lastPos);
                    footerPos = -1;
                } else if (footerPos != -1) {
                    if (footerPos < (getItemCount() - 1) && getItemViewType(footerPos) == 1) {
                        mData.remove(footerPos);
                        notifyItemRemoved(footerPos);
                    }
                    footerPos = -1;
                }
            }
        }

        /**
         * 增加 footer view
         */
        @SuppressWarnings("unchecked")
        public void addFooterView() {
            // The unchecked cast lets the footer live in the List<T>. Its flag is copied now, so
            // later calls to setNoMoreRefresh do not reach a footer that already exists.
            T footerViewModel = (T) new FooterViewModel(isNoMoreRefresh);
            footerViewModel.setType(1);
            mData.add(footerViewModel);
            footerPos = getItemCount() - 1;
            notifyItemRangeInserted(footerPos, 1);

        }

        public boolean isNoMoreRefresh() {
            return isNoMoreRefresh;
        }

        public void setNoMoreRefresh(boolean isNoMoreRefresh) {
            this.isNoMoreRefresh = isNoMoreRefresh;
        }

        /**
         * Subclasses whose items use type -1 must override this and getHeaderVariableId.
         */
        public int getHeaderLayoutId() {
            return 0;
        }


        public int getHeaderVariableId() {
            return 0;
        }

        /**
         * @return 数据数据所需布局Id
         */
        public abstract int getContentLayoutId();

        /**
         * @return 数据所需的变量Id
         */
        public abstract int getContentVariableId();

    }

}
