/*
 * Shows a list of picture paths as a grid of thumbnails, with an optional trailing add tile,
 * delete badges and drag support, and reports every user action through a Callback. The
 * constructor reads the styled attributes and builds the grid layout and spacing. Then
 * init(Callback) must create the PictureGridPreviewerAdapter and attach an ItemTouchHelper before
 * set(String[]) can fill it. The adapter owns the PictureModel list and gives each picture holder
 * a listener that turns delete, click and long-press events into Callback calls. It also serves as
 * the ItemTouchHelperAdapter for PicturesPreviewerItemTouchCallback, and Glide loads each
 * thumbnail and is cleared when a holder is rebound or recycled.
 */
package com.renvezo.serviceapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvezo.serviceapp.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PicturesGridPreviewer extends RecyclerView {
    private static final String TAG = "PicturesGridPreviewer";

    private PictureGridPreviewerAdapter mAdapter;
    private ItemTouchHelper mTouchHelper;

    /**
     * Upper bound on stored pictures; it is copied into the adapter when the adapter is created,
     * so later changes to this field do not reach it.
     */
    private int mMaxCnt = DEFAULT_MAX_CNT;
    private int mNumColumn = DEFAULT_NUM_COLUMN;
    private int mHSpace = DEFAULT_H_SPACE;
    private int mVSPace = DEFAULT_V_SPACE;

    private static final int DEFAULT_MAX_CNT = 9;
    private static final int DEFAULT_NUM_COLUMN = 5;
    /**
     * When no attribute is given these defaults are used directly as pixel counts, not dp.
     */
    private static final int DEFAULT_H_SPACE = 5;
    private static final int DEFAULT_V_SPACE = 5;

    /**
     * Defaults used by init(Callback) when no explicit flags are passed; the styled attributes can
     * switch them on.
     */
    private boolean mSupportAddMore = false;
    private boolean mSupportDelete = false;

    public PicturesGridPreviewer(Context context) {
        this(context, null);
    }

    public PicturesGridPreviewer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicturesGridPreviewer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // indices into R.styleable.hmz_PicturesGridPreviewer
        TypedArray ta = getContext()
                .obtainStyledAttributes(attrs, R.styleable.hmz_PicturesGridPreviewer, defStyleAttr, 0);
        // Each attribute overrides its field only when present, so a missing one keeps the
        // default; by this code index 1 feeds the maximum count and index 2 the column count.
        if (ta.hasValue(1)) {
            mMaxCnt = ta.getInt(1, DEFAULT_MAX_CNT);
        }

        if (ta.hasValue(2)) {
            mNumColumn = ta.getInt(2,
                    DEFAULT_NUM_COLUMN);
        }

        // getDimension returns pixels as a float, and the cast truncates, so 7.6 px becomes 7.
        if (ta.hasValue(0)) {
            mHSpace = (int) ta.getDimension(0,
                    DEFAULT_H_SPACE);
        }
        if (ta.hasValue(5)) {
            mVSPace = (int) ta.getDimension(5,
                    DEFAULT_V_SPACE);
        }

        if (ta.hasValue(3)) {
            mSupportAddMore = ta
                    .getBoolean(3, false);
        }
        if (ta.hasValue(4)) {
            mSupportDelete = ta
                    .getBoolean(4, false);
        }
        ta.recycle();
        // init() must run after the reads above because the GridLayoutManager it builds takes
        // mNumColumn.
        init();
    }

    private void init() {
        LayoutManager layoutManager = new GridLayoutManager(getContext(), mNumColumn);
        setLayoutManager(layoutManager);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                int position = parent.getChildAdapterPosition(view);
                // Every tile gets the larger of the two spacings on its left, right and bottom;
                // e.g. mHSpace 5 and mVSPace 8 give 8 px on each of those sides.
                int space = mVSPace > mHSpace ? mVSPace : mHSpace;
                outRect.left = space;
                outRect.right = space;
                outRect.top = 0;
                outRect.bottom = space;

                // GridLayoutManager must be tested before LinearLayoutManager because it is a
                // subclass of it and would otherwise fall into the linear branch.
                if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.top = 0;
                    outRect.bottom = 0;
                    if (position < ((StaggeredGridLayoutManager) parent.getLayoutManager())
                            .getSpanCount()) {
                        outRect.top = space;
                    }
                } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
                    // Only the first row gets top space, since every row already has bottom space
                    // below it: with 5 columns positions 0 to 4 get it and position 5 does not.
                    if (position < ((GridLayoutManager) parent.getLayoutManager()).getSpanCount()) {
                        outRect.top = space;
                    }
                } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                    if (position == 0) {
                        outRect.top = space;
                    }
                }
            }
        });

        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Uses whatever add and delete flags the attributes or an earlier call left in the fields.
     */
    public void init(Callback callback) {
        init(callback, mSupportAddMore, mSupportDelete);
    }

    public void init(Callback callback, boolean supportAddMore, boolean supportDelete) {
        mSupportAddMore = supportAddMore;
        mSupportDelete = supportDelete;
        // The adapter and touch helper are built once. Later calls only swap the callback, and an
        // existing adapter keeps the add and delete flags it was created with, even though the
        // fields above change.
        if (mAdapter == null) {
            mAdapter = new PictureGridPreviewerAdapter(callback, mMaxCnt, supportAddMore,
                    supportDelete);
            PicturesPreviewerItemTouchCallback touchCallback = new PicturesPreviewerItemTouchCallback(
                    mAdapter);
            mTouchHelper = new ItemTouchHelper(touchCallback);
            // Long-press dragging is disabled in the touch callback, so a long press only hands
            // the holder to Callback.onStartDrag.
            mTouchHelper.attachToRecyclerView(this);
        } else {
            mAdapter.addCallback(callback);
        }
        setAdapter(mAdapter);
    }


    /**
     * Requires init(Callback) first, because mAdapter is null until then. Replaces the whole list
     * and does one full refresh; add drops entries past mMaxCnt, so 12 URLs with the default of 9
     * keep the first 9.
     */
    public void set(String[] urls) {
        mAdapter.clear();
        for (String url : urls) {
            mAdapter.add(url);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Holds the PictureModel list in display order. It shows the list followed by one add tile
     * while the list is below mMaxCnt and adding is enabled.
     */
    private static class PictureGridPreviewerAdapter extends
            RecyclerView.Adapter<PicturesGridPreviewerViewHolder> implements
            ItemTouchHelperAdapter {
        private Callback mCallback;
        private int mMaxCnt;
        private boolean mCanAddMore;
        private boolean mCanDelete;

        /**
         * TYPE_NONE marks a picture tile and TYPE_ADD the trailing add tile.
         */
        private final int TYPE_NONE = 0;
        private final int TYPE_ADD = 1;

        private final List<PictureModel> mDatas = new ArrayList<>();

        PictureGridPreviewerAdapter(Callback callback, int maxCnt, boolean canAddMore,
                boolean canDelete) {
            mCallback = callback;
            mMaxCnt = maxCnt;
            mCanAddMore = canAddMore;
            mCanDelete = canDelete;
        }

        public void addCallback(Callback callback) {
            mCallback = callback;
        }

        /**
         * The add tile sits at index size(): with a maximum of 9 and 3 pictures, positions 0 to 2
         * are pictures and 3 is the add tile. At 9 pictures every position is a picture.
         */
        @Override
        public int getItemViewType(int position) {
            int cnt = mDatas.size();
            if (cnt >= mMaxCnt) {
                return TYPE_NONE;
            }
            if (position == cnt) {
                return TYPE_ADD;
            }
            return TYPE_NONE;
        }

        @Override
        public PicturesGridPreviewerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PicturesGridPreviewerViewHolder VH;
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hmz_pictures_previewer_layout, parent, false);
            // Picture holders get a listener that forwards to mCallback; the add holder only needs
            // a tap that calls onMoreItemClick.
            if (viewType == TYPE_NONE) {
                VH = new PicturesGridPreviewerViewHolder(view,
                        new IPictoresPreviewerViewHolderListener() {
                            @Override
                            public void onDelete(PictureModel model) {
                                if (mCallback != null) {
                                    // indexOf compares references here because PictureModel does
                                    // not override equals, so the holder's own model is found even
                                    // when paths repeat. -1 means it is no longer in the list.
                                    int position = mDatas.indexOf(model);
                                    if (position == -1) {
                                        return;
                                    }

                                    // The callback runs before removal, so it receives the paths
                                    // still including the deleted one, and position indexes into
                                    // that array.
                                    mCallback.onItemDelete(getPaths(), position);
                                    mDatas.remove(position);

                                    // When the last picture goes, the whole set is refreshed;
                                    // otherwise only the removed row is animated out, and at the
                                    // limit the add tile comes back in its place at the end.
                                    if (mDatas.size() > 0) {
                                        notifyItemRemoved(position);
                                        if (mCanAddMore && mDatas.size() == mMaxCnt - 1) {
                                            notifyItemInserted(mDatas.size());
                                        }
                                    } else {
                                        notifyDataSetChanged();
                                    }
                                }
                            }

                            @Override
                            public void onDrag(
                                    PicturesGridPreviewerViewHolder holder) {
                                if (mCallback != null) {
                                    mCallback.onStartDrag(holder);
                                }
                            }

                            @Override
                            public void onClick(PictureModel model) {
                                if (mCallback != null) {
                                    // Reports the full path list, the clicked path and its current
                                    // index, which reflects any earlier deletions.
                                    mCallback.onItemClick(getPaths(), model.mPath,
                                            mDatas.indexOf(model));
                                }
                            }
                        });
            } else {
                VH = new PicturesGridPreviewerViewHolder(view, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCallback != null) {
                            mCallback.onMoreItemClick();
                        }
                    }
                });
            }
            return VH;
        }

        @Override
        public void onBindViewHolder(PicturesGridPreviewerViewHolder holder, int position) {
            // With cnt >= mMaxCnt there is no add tile and every position is bound; below the
            // limit only position cnt is skipped.
            int cnt = mDatas.size();
            // the trailing "add" item has no picture to bind
            if (cnt >= mMaxCnt || cnt != position) {
                holder.bind(position, mDatas.get(position), mCanDelete);
            }
        }

        /**
         * Stops any pending Glide load so a reused holder does not later show the image meant for
         * its previous picture.
         */
        @Override
        public void onViewRecycled(PicturesGridPreviewerViewHolder holder) {
            Glide.clear(holder.mIvImage);
        }

        /**
         * With a maximum of 9, 4 pictures and adding enabled give 5 items, while 9 pictures give 9
         * because the add tile disappears at the limit.
         */
        @Override
        public int getItemCount() {
            if (mDatas.size() >= mMaxCnt) {
                return mDatas.size();
            }
            if (mCanAddMore) {
                return mDatas.size() + 1;
            } else {
                return mDatas.size();
            }
        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            if (fromPosition == toPosition) {
                return false;
            }
            mDatas.add(toPosition, mDatas.remove(fromPosition));
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        /**
         * The adapter position equals the index in mDatas for picture tiles, because the add tile
         * is always last.
         */
        @Override
        public void onItemDismiss(int position) {
            mDatas.remove(position);
            notifyItemRemoved(position);
        }

        public void clear() {
            mDatas.clear();
        }

        /**
         * Models arriving once mMaxCnt is reached are ignored without notice.
         */
        public void add(PictureModel model) {
            if (mDatas.size() >= mMaxCnt) {
                return;
            }
            mDatas.add(model);
        }

        public void add(String path) {
            add(new PictureModel(path));
        }

        /**
         * Returns null rather than an empty array when there are no pictures; otherwise the paths
         * come back in display order.
         */
        public String[] getPaths() {
            int size = mDatas.size();
            if (size == 0) {
                return null;
            }
            String[] paths = new String[size];
            int i = 0;
            for (PictureModel model : mDatas) {
                paths[i] = model.mPath;
                i++;
            }
            return paths;
        }
    }

    /**
     * One class serves both tile kinds; the constructor that built it decides whether it is the
     * add tile or a picture tile.
     */
    public static class PicturesGridPreviewerViewHolder extends ViewHolder implements
            ItemTouchHelperViewHolder {
        private ImageView mIvImage;
        private ImageView mIvDelete;
        private IPictoresPreviewerViewHolderListener mListener;

        /**
         * Add tile: it hides the delete badge, shows the add icon with no background and runs
         * onClick on tap. mListener stays null and no long-press handler is set.
         */
        public PicturesGridPreviewerViewHolder(View itemView, OnClickListener onClick) {
            super(itemView);
            mIvImage = (ImageView) itemView.findViewById(R.id.pictures_iv_content);
            mIvDelete = (ImageView) itemView.findViewById(R.id.pictures_iv_delete);
            mIvDelete.setVisibility(GONE);
            mIvImage.setImageResource(R.drawable.ic_img_add);
            mIvImage.setOnClickListener(onClick);

            mIvImage.setBackgroundDrawable(null);
        }

        public PicturesGridPreviewerViewHolder(
                View view, IPictoresPreviewerViewHolderListener listener) {
            super(view);
            mListener = listener;
            mIvImage = (ImageView) view.findViewById(R.id.pictures_iv_content);
            mIvDelete = (ImageView) view.findViewById(R.id.pictures_iv_delete);
            // bind stores the PictureModel as the delete badge's tag, and both click handlers read
            // it from there, so taps on a holder that was never bound are ignored.
            mIvDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object o = v.getTag();
                    IPictoresPreviewerViewHolderListener listener = mListener;
                    if (listener == null || o == null || !(o instanceof PictureModel)) {
                        return;
                    }
                    listener.onDelete((PictureModel) o);
                }
            });

            mIvImage.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    IPictoresPreviewerViewHolderListener listener = mListener;
                    if (listener != null) {
                        listener.onDrag(PicturesGridPreviewerViewHolder.this);
                    }
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });

            mIvImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object o = mIvDelete.getTag();
                    IPictoresPreviewerViewHolderListener listener = mListener;
                    if (listener == null || o == null || !(o instanceof PictureModel)) {
                        return;
                    }
                    listener.onClick((PictureModel) o);
                }
            });

            mIvImage.setBackgroundColor(0xffdadada);
        }

        /**
         * The previous Glide request is cleared before the new path loads, and the add icon shows
         * as the placeholder until the image arrives.
         */
        public void bind(int position, PictureModel model, boolean canDelete) {
            mIvDelete.setVisibility(canDelete ? VISIBLE : GONE);
            mIvDelete.setTag(model);
            Glide.clear(mIvImage);

            Glide.with(itemView.getContext()).load(model.mPath)
                    .placeholder(R.drawable.ic_img_add)
                    .into(mIvImage);
        }

        @Override
        public void onItemClear() {
        }

        /**
         * Vibrates for 200 ms. Any failure, such as a SecurityException without the vibrate
         * permission, is caught and printed.
         */
        @Override
        public void onItemSelected() {
            try {
                Vibrator vibrator = (Vibrator) itemView.getContext()
                        .getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Events from a picture tile to its adapter, which forwards them to the Callback.
     */
    public interface IPictoresPreviewerViewHolderListener {
        public void onDelete(PictureModel model);

        public void onClick(PictureModel model);

        public void onDrag(PicturesGridPreviewerViewHolder viewHolder);
    }


    /**
     * Host hooks for user actions on the grid; the adapter checks for a null Callback before each
     * call, so without one taps and deletes do nothing.
     */
    public interface Callback {

        public void onMoreItemClick();

        /**
         * urls still contains the removed path, and removePosition is its index in that array.
         */
        public void onItemDelete(String[] urls, int removePosition);

        public void onItemClick(String[] urls, String clickUrls, int position);

        public void onStartDrag(RecyclerView.ViewHolder viewHolder);

        public Context getContext();

    }

    public static class PictureModel {
        public String isUpload;
        public String mPath;

        public PictureModel(String path) {
            mPath = path;
        }
    }

    /**
     * Implemented by the adapter so the touch callback can report moves and dismissals by adapter
     * position.
     */
    public interface ItemTouchHelperAdapter {
        boolean onItemMove(int fromPosition, int toPosition);

        void onItemDismiss(int position);
    }

    public interface ItemTouchHelperViewHolder {

        void onItemSelected();

        void onItemClear();
    }

    /**
     * Translates ItemTouchHelper gestures into adapter calls. Long-press drag and swipe are both
     * turned off here, so an item only moves when a drag is started on the helper explicitly.
     */
    public static class PicturesPreviewerItemTouchCallback extends
            ItemTouchHelper.Callback {
        public static final float ALPHA_FULL = 1.0f;
        private final ItemTouchHelperAdapter mAdapter;

        PicturesPreviewerItemTouchCallback(
                ItemTouchHelperAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView,
                RecyclerView.ViewHolder viewHolder) {
            final int dragFlags;
            // A grid allows dragging in all four directions and no swipe; other layouts drag
            // vertically and swipe horizontally.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            // Set movement flags based on the layout manager
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView,
                RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Refuses moves between different view types, so a picture can never trade places with
            // the add tile.
            if (source.getItemViewType() != target.getItemViewType()) {
                return false;
            }

            // Notify the adapter of the move
            mAdapter.onItemMove(source.getAdapterPosition(),
                    target.getAdapterPosition());
            return true;
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView,
                RecyclerView.ViewHolder viewHolder, float dX, float dY,
                int actionState, boolean isCurrentlyActive) {
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // Fade out the view as it is swiped out of the parent's bounds
                final float alpha = ALPHA_FULL - Math.abs(dX)
                        / viewHolder.itemView.getWidth();
                // For example, a 200 px wide item swiped 50 px gets alpha 1 - 50/200 = 0.75, and
                // it reaches 0 at a full width.
                viewHolder.itemView.setAlpha(alpha);
                viewHolder.itemView.setTranslationX(dX);
            } else {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY,
                        actionState, isCurrentlyActive);
            }
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder,
                int actionState) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                if (viewHolder instanceof ItemTouchHelperViewHolder) {
                }
            }

            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView,
                RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);

            // Resets any alpha lowered by a swipe before the view is reused.
            viewHolder.itemView.setAlpha(ALPHA_FULL);

            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                // Tell the view holder it's time to restore the idle state
                ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemClear();
            }
        }

        @Override
        public void onSwiped(ViewHolder viewHolder, int direction) {
            // Notify the adapter of the dismissal
            mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
        }
    }
}
