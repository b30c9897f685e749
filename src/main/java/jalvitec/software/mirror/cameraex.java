/*
 * Wraps an android.hardware.Camera for a caller module. _initialize fills a panel with a
 * SurfaceView; once its surface exists, the front or back camera is opened on it and the outcome
 * is raised as <event>_Ready on the target. The other calls act on _nativecam, so they need Ready
 * to have reported true first. Parameters go through a held copy: _getparameters reads from the
 * camera, _setparameters stores the copy in _parameters, the getters and setters change that copy,
 * and _commitparameters writes it back. _release removes the view and frees the camera.
 */
package jalvitec.software.mirror;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cameraex extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded from the first instance's class and shared by all later
     * instances.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The ba check makes a repeated _initialize reuse the BA built the first time.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "jalvitec.software.mirror.cameraex");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
    }

/**
 * A width/height pair in pixels, returned by the picture-size getters.
 */
public static class _camerasize{
public int Width;
public int Height;
public void Initialize() {
Width = 0;
Height = 0;
}
}
public Camera _nativecam = null;
public Camera.Parameters _parameters = null;
public SurfaceView _surface = null;
public Object _target = null;
public String _event = "";
public boolean _front = false;
public boolean _ispreviewing = false;

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	// Records the sender and reports that no sub is handled here.
	ba.sharedProcessBA.sender = sender;
	return BA.SubDelegator.SubNotFound;
}
// Puts a surface that fills the panel; once it is there, the camera is opened on it and Ready is raised.
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panel,boolean _frontcamera,Object _targetmodule,String _eventname) throws Exception{
innerInitialize(_ba);
_target = _targetmodule;
_event = _eventname;
_front = _frontcamera;
_surface = new SurfaceView(ba.context);
// The surface takes the panel's size at the time of the call, so the panel must already be laid
// out.
_panel.AddView((android.view.View)(_surface),(int) (0),(int) (0),_panel.getWidth(),_panel.getHeight());
_surface.getHolder().addCallback(new SurfaceHolder.Callback() {
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// Ready receives _opencamera's boolean. The callback cannot throw checked exceptions,
			// so any failure is rethrown unchecked.
			anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_target,_event+"_Ready",(Object)(_opencamera(holder)));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	// Size changes and the surface's destruction are not handled here; the camera stays open until
	// _release.
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
});
return "";
}
// Opens the front (or back) camera and shows its preview on the surface; false when there is none or it fails.
private boolean  _opencamera(SurfaceHolder _holder) throws Exception{
Camera.CameraInfo _info = new Camera.CameraInfo();
// Takes the first camera whose facing matches _front; if none matches, the loop ends and false is
// returned.
for (int _id = 0; _id < Camera.getNumberOfCameras(); _id++) {
Camera.getCameraInfo(_id, _info);
if (_info.facing == (_front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK)) {
try {
_nativecam = Camera.open(_id);
_nativecam.setPreviewDisplay(_holder);
// the picture and the preview turn with the screen; the front camera's preview is mirrored
int _rotation = ba.activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
// Example: a front camera with orientation 270 in portrait (rotation 0) gives (270+0)%360 = 270. A
// back camera with orientation 90 in landscape (rotation 90) gives (90-90+360)%360 = 0. The +360
// keeps the back-camera sum from going negative.
int _turn = _front ? (_info.orientation + _rotation) % 360 : (_info.orientation - _rotation + 360) % 360;
// The front case compensates for the mirrored preview: a turn of 270 gives a display orientation
// of (360-270)%360 = 90.
_nativecam.setDisplayOrientation(_front ? (360 - _turn) % 360 : _turn);
Camera.Parameters _upright = _nativecam.getParameters();
// setRotation applies to the JPEGs that are taken, so saved pictures come out upright as the
// preview shows them.
_upright.setRotation(_turn);
_nativecam.setParameters(_upright);
return true;
} catch (Exception e) {
// The exception is kept as the last exception, and Ready receives false.
ba.setLastException(e);
return false;
}
}
}
return false;
}
public String  _release() throws Exception{
if (_surface != null) {
((ViewGroup) _surface.getParent()).removeView(_surface);
_surface = null;
}
if (_nativecam != null) {
_nativecam.release();
_nativecam = null;
}
_ispreviewing = false;
return "";
}
public String  _startpreview() throws Exception{
_nativecam.startPreview();
_ispreviewing = true;
return "";
}
public String  _stoppreview() throws Exception{
_nativecam.stopPreview();
_ispreviewing = false;
return "";
}
// Raises PictureTaken with the picture's JPEG bytes; the preview stops.
public String  _takepicture() throws Exception{
// Only the JPEG callback is given; shutter and raw are null. The platform stops the preview when a
// picture is taken, which is why the flag is cleared and the caller must call _startpreview again.
_nativecam.takePicture(null, null, new Camera.PictureCallback() {
	public void onPictureTaken(byte[] data, Camera camera) {
		_ispreviewing = false;
		try {
			anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_target,_event+"_PictureTaken",(Object)(data));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
});
return "";
}
public String  _savepicturetofile(byte[] _data,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
// Append is false, so an existing file of the same name is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,false);
((java.io.OutputStream) _out.getObject()).write(_data);
_out.Close();
return "";
}
// The parameter set: read from the camera, changed by the setters below and written back by _commitparameters.
public Object  _getparameters() throws Exception{
return _nativecam.getParameters();
}
public String  _setparameters(Object _value) throws Exception{
// Stores the object only; nothing reaches the camera until _commitparameters.
_parameters = (Camera.Parameters) _value;
return "";
}
public String  _commitparameters() throws Exception{
_nativecam.setParameters(_parameters);
return "";
}
public String  _getwhitebalance() throws Exception{
// This and the following getters and setters read _parameters, so they need _setparameters to have
// been called first.
return _parameters.getWhiteBalance();
}
public String  _setwhitebalance(String _value) throws Exception{
_parameters.setWhiteBalance(_value);
return "";
}
public anywheresoftware.b4a.objects.collections.List  _getsupportedwhitebalance() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
// Copies the platform's string list into a List in the order the camera reports.
for (String _s : _parameters.getSupportedWhiteBalance()) {
_list.Add((Object)(_s));
}
return _list;
}
public _camerasize  _getpicturesize() throws Exception{
_camerasize _cs = new _camerasize();
_cs.Initialize();
_cs.Width = _parameters.getPictureSize().width;
_cs.Height = _parameters.getPictureSize().height;
return _cs;
}
public String  _setpicturesize(int _width,int _height) throws Exception{
_parameters.setPictureSize(_width,_height);
return "";
}
public _camerasize[]  _getsupportedpicturesizes() throws Exception{
// The array keeps the camera's order; the size of the camera's list decides the array length.
java.util.List<Camera.Size> _sizes = _parameters.getSupportedPictureSizes();
_camerasize[] _result = new _camerasize[_sizes.size()];
for (int _i = 0; _i < _result.length; _i++) {
_result[_i] = new _camerasize();
_result[_i].Initialize();
_result[_i].Width = _sizes.get(_i).width;
_result[_i].Height = _sizes.get(_i).height;
}
return _result;
}
public boolean  _iszoomsupported() throws Exception{
return _parameters.isZoomSupported();
}
public int  _getmaxzoom() throws Exception{
return _parameters.getMaxZoom();
}
public String  _setzoom(int _zoom) throws Exception{
// The zoom is an index from 0 to _getmaxzoom, applied only on commit.
_parameters.setZoom(_zoom);
return "";
}
}
