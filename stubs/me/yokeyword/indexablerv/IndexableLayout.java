/*
 * Replacement for IndexableRecyclerView 1.x (me.yokeyword.indexablerv) written for this app: a
 * FrameLayout holding a RecyclerView and an index bar on the right. The list is: the header
 * adapters' rows, then the IndexableAdapter's items grouped by index, each group after a title
 * row. An item's pinyin is getFieldIndexBy() with each Chinese character in its (first) pinyin
 * reading, by pinyin4j; its index is the pinyin's first letter when it is A-Z (upper-cased), else
 * "#". Groups are in A-Z order with "#" last; compare mode 0 keeps the given order inside a group,
 * any other mode sorts by the pinyin. Touching the index bar scrolls to that group and, after
 * setOverlayStyle_Center(), shows the index in the middle of the layout.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Title rows here are plain list rows that scroll away with their group, whereas the library's
 * IndexableLayout also keeps the current group's title pinned at the top of the list.
 */
public class IndexableLayout extends FrameLayout {

    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private TextView overlay;
    private IndexableAdapter<?> adapter;
    private final List<IndexableHeaderAdapter<?>> headerAdapters = new ArrayList<>();
    private int compareMode;
    private final List<Row> rows = new ArrayList<>();
    private final Map<String, Integer> sections = new LinkedHashMap<>();
    private final InnerAdapter innerAdapter = new InnerAdapter();

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER_HORIZONTAL);
        indexBar.setPadding(dp(4), dp(4), dp(4), dp(4));
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        indexBar.setOnTouchListener((v, event) -> onIndexBarTouch(event));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        recyclerView.setAdapter(innerAdapter);
        rebuild();
    }

    public void setOverlayStyle_Center() {
        if (overlay != null) {
            return;
        }
        overlay = new TextView(getContext());
        overlay.setGravity(Gravity.CENTER);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(dp(8));
        overlay.setBackground(background);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams(dp(80), dp(80), Gravity.CENTER));
    }

    public void setCompareMode(int mode) {
        this.compareMode = mode;
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> headerAdapter) {
        headerAdapters.add(headerAdapter);
        rebuild();
    }

    void rebuild() {
        rows.clear();
        sections.clear();
        for (IndexableHeaderAdapter<?> header : headerAdapters) {
            if (header.index != null && !sections.containsKey(header.index)) {
                sections.put(header.index, rows.size());
            }
            if (header.indexTitle != null) {
                rows.add(Row.title(header.indexTitle));
            }
            if (header.datas != null) {
                for (Object entity : header.datas) {
                    rows.add(Row.header(header, entity));
                }
            }
        }
        List<? extends IndexableEntity> datas = adapter != null ? adapter.getDatas() : null;
        if (datas != null) {
            List<Item> items = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                IndexableEntity entity = datas.get(i);
                String field = pinyin(entity.getFieldIndexBy() == null ? "" : entity.getFieldIndexBy());
                entity.setFieldPinyinIndexBy(field);
                items.add(new Item(i, entity, field, indexOf(field)));
            }
            Collections.sort(items, (a, b) -> {
                int byIndex = compareIndex(a.index, b.index);
                return byIndex != 0 || compareMode == 0 ? byIndex : a.field.compareTo(b.field);
            });
            String current = null;
            for (Item item : items) {
                if (!item.index.equals(current)) {
                    current = item.index;
                    if (!sections.containsKey(current)) {
                        sections.put(current, rows.size());
                    }
                    rows.add(Row.title(current));
                }
                rows.add(Row.content(item.position, item.entity));
            }
        }
        innerAdapter.notifyDataSetChanged();
        rebuildIndexBar();
    }

    private static String pinyin(String text) {
        StringBuilder pinyin = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            pinyin.append(readings == null || readings.length == 0 ? String.valueOf(c) : readings[0].replaceAll("[^a-z]", ""));
        }
        return pinyin.toString();
    }

    private static String indexOf(String field) {
        if (field.length() > 0) {
            char c = Character.toUpperCase(field.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return "#";
    }

    private static int compareIndex(String a, String b) {
        if (a.equals(b)) {
            return 0;
        }
        if (a.equals("#")) {
            return 1;
        }
        if (b.equals("#")) {
            return -1;
        }
        return a.compareTo(b);
    }

    private void rebuildIndexBar() {
        indexBar.removeAllViews();
        for (String index : sections.keySet()) {
            TextView letter = new TextView(getContext());
            letter.setText(index);
            letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            letter.setTextColor(Color.GRAY);
            letter.setGravity(Gravity.CENTER);
            letter.setTag(index);
            indexBar.addView(letter, new LinearLayout.LayoutParams(dp(20), LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private boolean onIndexBarTouch(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (overlay != null) {
                overlay.setVisibility(GONE);
            }
            return true;
        }
        for (int i = 0; i < indexBar.getChildCount(); i++) {
            View child = indexBar.getChildAt(i);
            if (event.getY() < child.getBottom() || i == indexBar.getChildCount() - 1) {
                String index = (String) child.getTag();
                scrollToRow(sections.get(index));
                if (overlay != null) {
                    overlay.setText(index);
                    overlay.setVisibility(VISIBLE);
                }
                break;
            }
        }
        return true;
    }

    private void scrollToRow(int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static final class Item {
        final int position;
        final IndexableEntity entity;
        final String field;
        final String index;

        Item(int position, IndexableEntity entity, String field, String index) {
            this.position = position;
            this.entity = entity;
            this.field = field;
            this.index = index;
        }
    }

    private static final class Row {
        final int type;
        final String title;
        final Object entity;
        final int originalPosition;
        final IndexableHeaderAdapter<?> header;

        private Row(int type, String title, Object entity, int originalPosition, IndexableHeaderAdapter<?> header) {
            this.type = type;
            this.title = title;
            this.entity = entity;
            this.originalPosition = originalPosition;
            this.header = header;
        }

        static Row title(String title) {
            return new Row(TYPE_TITLE, title, null, -1, null);
        }

        static Row content(int originalPosition, Object entity) {
            return new Row(TYPE_CONTENT, null, entity, originalPosition, null);
        }

        static Row header(IndexableHeaderAdapter<?> header, Object entity) {
            return new Row(header.getItemViewType(), null, entity, -1, header);
        }
    }

    private final class InnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                final RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
                holder.itemView.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        Row row = rows.get(position);
                        adapter.performContentClick(v, row.originalPosition, position, row.entity);
                    }
                });
                return holder;
            }
            for (IndexableHeaderAdapter<?> header : headerAdapters) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("no header adapter for view type " + viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.type == TYPE_CONTENT) {
                adapter.bindContent(holder, row.entity);
            } else {
                row.header.bindContent(holder, row.entity);
            }
        }
    }
}
