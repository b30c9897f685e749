// Stand-in for the Basic-for-Android runtime library (anywheresoftware.b4a), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * A list of items of two lines and a bitmap, raising eventName_ItemClick(position, value), the value being the
 * item's first line. Each item copies the layout, whose label, second label and image view are templates.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> items = new ArrayList<Object[]>();
	private TwoLinesAndBitmapLayout layout;

	public static class TwoLinesAndBitmapLayout {
		public LabelWrapper Label = new LabelWrapper(), SecondLabel = new LabelWrapper();
		public ImageViewWrapper ImageView = new ImageViewWrapper();
		int itemHeight;

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	@Override
	protected ListView newView(Context context) {
		ListView lv = new ListView(context);
		layout = new TwoLinesAndBitmapLayout();
		layout.Label.Initialize(ba, "");
		layout.SecondLabel.Initialize(ba, "");
		layout.ImageView.Initialize(ba, "");
		layout.itemHeight = anywheresoftware.b4a.keywords.Common.DipToCurrent(60);
		lv.setAdapter(new BaseAdapter() {
			public int getCount() {
				return items.size();
			}

			public Object getItem(int position) {
				return items.get(position)[0];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				return itemView(parent.getContext(), items.get(position));
			}
		});
		return lv;
	}

	@Override
	protected void events(String eventName) {
		if (eventName.length() > 0)
			getObject().setOnItemClickListener((parent, v, position, id) -> ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.get(position)[0]));
	}

	private View itemView(Context context, Object[] item) {
		BALayout v = new BALayout(context);
		v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layout.itemHeight));
		ImageView image = new ImageView(context);
		image.setImageBitmap((Bitmap) item[2]);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		add(v, image, layout.ImageView.getObject());
		add(v, text(context, (String) item[0], layout.Label.getObject()), layout.Label.getObject());
		add(v, text(context, (String) item[1], layout.SecondLabel.getObject()), layout.SecondLabel.getObject());
		return v;
	}

	private static TextView text(Context context, String text, TextView template) {
		TextView t = new TextView(context);
		t.setText(text);
		t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
		t.setTextColor(template.getTextColors());
		t.setGravity(template.getGravity());
		return t;
	}

	/** Adds the view where its template is placed; a template that has no place, or is hidden, adds nothing. */
	private static void add(BALayout item, View v, View template) {
		BALayout.LayoutParams lp = (BALayout.LayoutParams) template.getLayoutParams();
		if (lp != null && template.getVisibility() == View.VISIBLE)
			item.addView(v, new BALayout.LayoutParams(lp.left, lp.top, lp.width, lp.height));
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return layout;
	}

	/** The same item layout: its second label is shared. */
	public TwoLinesAndBitmapLayout getTwoLinesLayout() {
		return layout;
	}

	public void AddTwoLinesAndBitmap(String text1, String text2, Bitmap bitmap) {
		items.add(new Object[] {text1, text2, bitmap});
		((BaseAdapter) getObject().getAdapter()).notifyDataSetChanged();
	}

	public int getSize() {
		return items.size();
	}

	public void SetSelection(int position) {
		getObject().setSelection(position);
	}
}
