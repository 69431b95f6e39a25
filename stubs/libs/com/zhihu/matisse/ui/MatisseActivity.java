// Small stand-in for Matisse 0.5.x (com.zhihu.matisse), which no package registry here serves; written from the app's calls.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain picker: a grid of the device's images (MediaStore, newest first, filtered by the chosen
 * MIME types). Tapping marks/unmarks an image (up to maxSelectable); "确定" returns the marked Uris
 * in EXTRA_RESULT_SELECTION, back returns RESULT_CANCELED.
 */
public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private final SelectionSpec spec = SelectionSpec.getInstance();
    private final List<Uri> images = new ArrayList<>();
    private final ArrayList<Uri> selected = new ArrayList<>();
    private TextView apply;
    private BaseAdapter adapter;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A zero theme id keeps the activity's manifest theme, whereas Matisse's clean spec starts
        // from its own picker theme and always applies it.
        if (spec.themeId != 0) setTheme(spec.themeId);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(spec.orientation);
        float density = getResources().getDisplayMetrics().density;
        int width = getResources().getDisplayMetrics().widthPixels;
        int columns = spec.gridExpectedSize > 0 ? Math.max(1, width / spec.gridExpectedSize) : 3;
        cellSize = width / columns;
        int pad = (int) (12 * density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(this);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> onBackPressed());
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setGravity(Gravity.CENTER);
        apply = new TextView(this);
        apply.setPadding(pad, pad, pad, pad);
        apply.setOnClickListener(v -> applySelection());
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(apply);
        root.addView(bar);

        // There is no album list, camera capture or preview: every matching image of the external
        // MediaStore volume goes into this one grid.
        GridView grid = new GridView(this);
        grid.setNumColumns(columns);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(images.get(position)));
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        FrameLayout content = new FrameLayout(this);
        content.addView(grid);
        content.addView(empty);
        grid.setEmptyView(empty);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        loadImages();
        updateApply();
    }

    private void loadImages() {
        StringBuilder selection = new StringBuilder();
        List<String> args = new ArrayList<>();
        if (spec.mimeTypeSet != null) {
            for (MimeType type : spec.mimeTypeSet) {
                selection.append(selection.length() == 0 ? "" : ",").append('?');
                args.add(type.toString());
            }
        }
        String where = args.isEmpty() ? null : MediaStore.Images.Media.MIME_TYPE + " IN (" + selection + ")";
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = getContentResolver().query(collection, new String[]{MediaStore.Images.Media._ID},
                where, args.toArray(new String[0]), MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(ContentUris.withAppendedId(collection, cursor.getLong(0)));
            }
        } catch (RuntimeException e) {
            // No storage permission or no media provider: the grid stays empty.
        }
        adapter.notifyDataSetChanged();
    }

    private void toggle(Uri uri) {
        if (selected.remove(uri)) {
            // unmarked
        } else if (selected.size() < spec.maxSelectable) {
            selected.add(uri);
        } else if (spec.maxSelectable == 1) {
            selected.clear();
            selected.add(uri);
        } else {
            Toast.makeText(this, "最多只能选择" + spec.maxSelectable + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        adapter.notifyDataSetChanged();
        updateApply();
    }

    private void updateApply() {
        apply.setText(selected.isEmpty() ? "确定" : "确定(" + selected.size() + "/" + spec.maxSelectable + ")");
        apply.setEnabled(!selected.isEmpty());
        apply.setAlpha(selected.isEmpty() ? 0.4f : 1f);
    }

    private void applySelection() {
        Intent result = new Intent();
        // Only the Uri list is returned, while Matisse's picker also adds the selected file paths
        // under a second extra.
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, new ArrayList<>(selected));
        setResult(RESULT_OK, result);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Uri getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(MatisseActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                int gap = cellSize / 40;
                cell.setPadding(gap, gap, gap, gap);
                ImageView image = new ImageView(MatisseActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image);
                TextView mark = new TextView(MatisseActivity.this);
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(0xFF1E8AE8);
                mark.setGravity(Gravity.CENTER);
                int size = cellSize / 5;
                cell.addView(mark, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            }
            Uri uri = images.get(position);
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            if (spec.imageEngine != null) {
                // Every cell goes through loadThumbnail, so animated GIFs are never handed to
                // loadGifThumbnail as Matisse does when supportAnimatedGif allows it.
                spec.imageEngine.loadThumbnail(MatisseActivity.this, (int) (cellSize * spec.thumbnailScale),
                        new ColorDrawable(Color.LTGRAY), image, uri);
            } else {
                // Without an engine, ImageView.setImageURI decodes the picture at full size on the
                // main thread, whereas Matisse's clean spec defaults to its bundled Glide engine.
                image.setImageURI(uri);
            }
            int index = selected.indexOf(uri);
            mark.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
            mark.setText(spec.countable ? String.valueOf(index + 1) : "✓");
            image.setAlpha(index < 0 ? 1f : 0.6f);
            return cell;
        }
    }
}
