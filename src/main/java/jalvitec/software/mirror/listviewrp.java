/*
 * Builds a scrolling settings list inside a ScrollView. _initialize must run first: it creates the
 * scroll view and stores the event target. Each _addlistrow call then stacks a title, item or
 * divider row below the previous one, using the shared _yoffset. Item rows put a caller-supplied
 * control on the right and a full-width button behind it, so a tap anywhere on the row reaches
 * _btn_click. That handler finds the row's panel and steps every control in it: seek bars and
 * spinners advance with wrap-around, toggles flip and other buttons are clicked. Spinner changes
 * are reported through an SPN_Save sub on the event target.
 */
package jalvitec.software.mirror;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class listviewrp extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; the first instance fills it and later instances
     * reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created once per instance, so later calls only rerun class_globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "jalvitec.software.mirror.listviewrp");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // In shell mode the CREATE event is raised instead, and the method returns before
            // class_globals runs.
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "jalvitec.software.mirror.listviewrp", ba);
                return;
            }
        }
        // Raising class_globals resets every field to its default, which is why _initialize sets
        // the event fields after this call.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    //Event name: SPN_Save - parameters: SpinnerWrapper:Spinner
public String  _class_globals() throws Exception{
// Row type codes are 0 for title, 1 for item and 2 for divider. _rowcolor is opaque orange, used
// for title and divider backgrounds and for item text.
_scrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_eventtarget = new Object();
_eventname = "";
_type_title = (int) (0);
_type_item = (int) (1);
_type_divider = (int) (2);
_yoffset = (int) (0);
_rowcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (165),(int) (0));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _eventtarget,String _eventname) throws Exception{
innerInitialize(_ba);
this._eventname = _eventname;
this._eventtarget = _eventtarget;
// "scrBase" is the event prefix that routes scroll events to _scrbase_scrollchanged; the 0 is the
// starting inner panel height, which _addlistrow grows.
_scrollview.Initialize2(ba,(int) (0),"scrBase");
_scrollview.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
return "";
}
/**
 * Receives ScrollChanged events for the scrBase prefix and returns without acting.
 */
public String  _scrbase_scrollchanged(int _scrolly) throws Exception{
return "";
}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper  _scrollview = null;
public Object  _eventtarget = null;
public String  _eventname = "";
public int _type_title = 0;
public int _type_item = 0;
public int _type_divider = 0;
/**
 * Top edge in pixels for the next row; it always equals the summed heights of the rows added so
 * far.
 */
public int _yoffset = 0;
public int _rowcolor = 0;
public main _mainmodule = null;
public about _aboutmodule = null;
public help _helpmodule = null;
public preferences _preferencesmodule = null;
public setting _settingmodule = null;

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	ba.sharedProcessBA.sender = sender;
	return BA.SubDelegator.SubNotFound;
}
/**
 * _ctrl is used only for item rows. Row width is read from the scroll view's current width, so
 * that view should be sized in its parent before rows are added.
 */
public String  _addlistrow(int _row_type,String _txt,anywheresoftware.b4a.objects.ConcreteViewWrapper _ctrl) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _states = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _c1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _c2 = null;
anywheresoftware.b4a.objects.SpinnerWrapper _spn = null;
anywheresoftware.b4a.objects.SeekBarWrapper _sb = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tb = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_p.Initialize(ba,"");
// switchObjectToInt gives the position of _row_type among title, item and divider, so case 0
// builds a title, 1 an item and 2 a divider.
switch (BA.switchObjectToInt(_row_type,_type_title,_type_item,_type_divider)) {
case 1: {
_scrollview.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_yoffset,_scrollview.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 // the control takes the right 35% of the row
_p.AddView((android.view.View)(_ctrl.getObject()),(int) (_p.getWidth()-_p.getWidth()*0.35-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_p.getWidth()*0.35),(int) (_p.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
// ToggleButton is tested before Button because it is a Button subclass; in the other order,
// toggles would take the Button branch and never get their Yes/No labels.
if (_ctrl.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
_spn = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spn.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_ctrl.getObject()));
// Text size is 45% of the control height in dip: a 49 dip spinner gets 450*49/1000 ≈ 22.
_spn.setTextSize((float) (450*_spn.getHeight()/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
 }else if(_ctrl.getObjectOrNull() instanceof android.widget.ToggleButton) { 
_tb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
_tb.setObject((android.widget.ToggleButton)(_ctrl.getObject()));
_tb.setTextSize((float) (450*_tb.getHeight()/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_tb.setTextOn("Yes");
_tb.setTextOff("No");
 }else if(_ctrl.getObjectOrNull() instanceof android.widget.Button) { 
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(_ctrl.getObject()));
_b.setTextSize((float) (450*_b.getHeight()/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
 }else if(_ctrl.getObjectOrNull() instanceof android.widget.SeekBar) { 
_sb = new anywheresoftware.b4a.objects.SeekBarWrapper();
_sb.setObject((android.widget.SeekBar)(_ctrl.getObject()));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_sb.getObject());
// Sets the seek bar's mMaxHeight field to the bar's own height through reflection, passed as a
// number string with an int type hint.
_r.SetField("mMaxHeight",BA.NumberToString(_sb.getHeight()),"java.lang.int");
 };
 // a full-row button behind the control makes the whole row clickable
_b.Initialize(ba,"BTN");
_p.AddView((android.view.View)(_b.getObject()),(int) (0),(int) (0),_p.getWidth(),_p.getHeight());
// Sending the row button to the back keeps the control above it, so touches on the control still
// reach the control.
_b.SendToBack();
_b.setText(_txt);
// The button spans the 65 dip row, so its text size is 350*65/1000 = 22.75.
_b.setTextSize((float) (350*_b.getHeight()/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_b.setTextColor(_rowcolor);
_b.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_states = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_c1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_c2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_c1.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (0));
_c2.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (64),(int) (64),(int) (64)),(int) (0));
_states.Initialize();
// The pressed state shows dark grey. It is added before the catch-all because a state list uses
// the first matching entry, and black is shown otherwise.
_states.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_c2.getObject()));
_states.AddCatchAllState((android.graphics.drawable.Drawable)(_c1.getObject()));
_b.setBackground((android.graphics.drawable.Drawable)(_states.getObject()));
 // keep the button text clear of the control on the right
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_b.getObject());
// Right padding is the row width minus the control's left edge minus 2 dip; in the 400 px example
// that is 400 - 256 - 2 = 142, so the text area ends at 258.
_r.RunMethod4("setPadding",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(Object)(0),(Object)(_p.getWidth()-_ctrl.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(Object)(0)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
 break; }
case 2: {
// A divider is a 1 dip line in _rowcolor with no child views.
_scrollview.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_yoffset,_scrollview.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_p.setColor(_rowcolor);
 break; }
case 0: {
_scrollview.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_yoffset,_scrollview.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_p.setColor(_rowcolor);
_l.Initialize(ba,"");
_p.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),_p.getHeight());
_l.setText(_txt);
// The title label is 25 dip high, giving a text size of 750*25/1000 = 18.75.
_l.setTextSize((float) (750*_l.getHeight()/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_l.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 break; }
}
;
 // increase the offset for the next row and grow the scroll panel
_yoffset = (int) (_yoffset+_p.getHeight());
// Growing the inner panel to _yoffset lets the scroll view reach the last row.
_scrollview.getPanel().setHeight(_yoffset);
return "";
}
public anywheresoftware.b4a.objects.ScrollViewWrapper  _getscrollview() throws Exception{
return _scrollview;
}
/**
 * Handles the "BTN" click raised by any item row's background button.
 */
public String  _btn_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
anywheresoftware.b4a.objects.SeekBarWrapper _s = null;
anywheresoftware.b4a.objects.SpinnerWrapper _spn = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tbn = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
 // get the parent panel of the clicked button
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_b.getObject());
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The row button was added directly to its row panel, so its parent is that panel.
_p.setObject((android.view.ViewGroup)(_r.RunMethod("getParent")));
_c = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
 // advance or toggle every control in the row
{
// The recursive list holds the clicked row button as well as the row's control.
final anywheresoftware.b4a.BA.IterableList views = _p.GetAllViewsRecursive();
final int viewCount = views.getSize()
;int index = 0;
;
for (; index < viewCount;index++){
_c.setObject((android.view.View)(views.Get(index)));
if (_c.getObjectOrNull() instanceof android.widget.SeekBar) { 
_s = new anywheresoftware.b4a.objects.SeekBarWrapper();
_s.setObject((android.widget.SeekBar)(_c.getObject()));
// The value wraps at the maximum: with max 3, repeated taps give 0, 1, 2, 3, 0.
if (_s.getValue()==_s.getMax()) { 
_s.setValue((int) (0));
 }else {
_s.setValue((int) (_s.getValue()+1));
 };
 }else if(_c.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
_spn = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spn.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_c.getObject()));
// The selection wraps: with 3 items, index 2 goes back to 0.
if (_spn.getSelectedIndex()==_spn.getSize()-1) { 
_spn.setSelectedIndex((int) (0));
 }else {
_spn.setSelectedIndex((int) (_spn.getSelectedIndex()+1));
 };
// SPN_Save is called only when the event target defines it, and it receives the spinner wrapper.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventtarget,"SPN_Save")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_eventtarget,"SPN_Save",(Object)(_spn));
 };
 }else if(_c.getObjectOrNull() instanceof android.widget.ToggleButton) { 
_tbn = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
_tbn.setObject((android.widget.ToggleButton)(_c.getObject()));
_tbn.setChecked(anywheresoftware.b4a.keywords.Common.Not(_tbn.getChecked()));
 }else if(_c.getObjectOrNull() instanceof android.widget.Button) { 
// The clicked row button is skipped; calling performClick on it would raise this handler again.
if ((_c.equals((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba))))==anywheresoftware.b4a.keywords.Common.False) { 
 // simulate a click on the row's own button
_r.Target = (Object)(_c.getObject());
// performClick runs the control's own click listener as if the user had tapped it.
_r.RunMethod("performClick");
 };
 };
 }
};
return "";
}
}
