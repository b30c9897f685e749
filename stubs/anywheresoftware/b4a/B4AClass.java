// Stand-in for the Basic-for-Android runtime library (anywheresoftware.b4a), written from its callers in this project.
package anywheresoftware.b4a;

/** A class module's instance, raising its events through its own BA. */
public interface B4AClass {
	BA getBA();

	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;

		public BA getBA() {
			return ba;
		}
	}
}
