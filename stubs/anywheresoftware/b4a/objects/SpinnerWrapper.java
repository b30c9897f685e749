// Stand-in for the Basic-for-Android runtime library (anywheresoftware.b4a), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

/** A spinner of texts raising eventName_ItemClick(position, value) when the user picks another item. */
public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
	public static class B4ASpinner extends Spinner {
		final ArrayAdapter<String> adapter;
		float textSize = 16;
		int selected;

		public B4ASpinner(Context context) {
			super(context);
			adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					TextView v = (TextView) super.getView(position, convertView, parent);
					v.setTextSize(textSize);
					return v;
				}
			};
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			setAdapter(adapter);
		}
	}

	@Override
	protected B4ASpinner newView(Context context) {
		return new B4ASpinner(context);
	}

	@Override
	protected void events(String eventName) {
		if (eventName.length() > 0)
			getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					B4ASpinner s = getObject();
					if (position != s.selected) {
						s.selected = position;
						ba.raiseEvent(s, eventName + "_itemclick", position, s.adapter.getItem(position));
					}
				}

				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
	}

	public void Add(String item) {
		getObject().adapter.add(item);
	}

	public int getSize() {
		return getObject().adapter.getCount();
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}

	/** Selects an item without raising ItemClick. */
	public void setSelectedIndex(int index) {
		getObject().selected = index;
		getObject().setSelection(index);
	}

	public String getSelectedItem() {
		return (String) getObject().getSelectedItem();
	}

	public void setTextSize(float size) {
		getObject().textSize = size;
		getObject().adapter.notifyDataSetChanged();
	}
}
