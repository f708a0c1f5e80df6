/*
 * Stand-in for the simulator library's Vec2 (not the original): a mutable 2-D vector with Cartesian
 * (x, y) and polar (r, t) forms kept consistent by every method. Written from the project's callers.
 */
package EDU.gatech.cc.is.util;

import java.io.Serializable;

public class Vec2 implements Serializable {
	private static final long serialVersionUID = 1L;

	public double x, y, r, t;

	public Vec2() {
	}

	public Vec2(double x, double y) {
		this.x = x;
		this.y = y;
		polar();
	}

	public Vec2(Vec2 v) {
		x = v.x;
		y = v.y;
		r = v.r;
		t = v.t;
	}

	private void polar() {
		r = Math.hypot(x, y);
		t = Math.atan2(y, x);
	}

	private void cartesian() {
		x = r * Math.cos(t);
		y = r * Math.sin(t);
	}

	public void add(Vec2 v) {
		x += v.x;
		y += v.y;
		polar();
	}

	public void sub(Vec2 v) {
		x -= v.x;
		y -= v.y;
		polar();
	}

	/** Sets the length keeping the angle; a negative length reverses the vector. */
	public void setr(double nr) {
		if (nr < 0) {
			nr = -nr;
			t = Math.atan2(Math.sin(t + Math.PI), Math.cos(t + Math.PI));
		}
		r = nr;
		cartesian();
	}

	/** Sets the angle keeping the length; the angle is kept on a zero vector too. */
	public void sett(double nt) {
		t = nt;
		cartesian();
	}

	public void setx(double nx) {
		x = nx;
		polar();
	}

	public void sety(double ny) {
		y = ny;
		polar();
	}

	public void rotate(double a) {
		t += a;
		cartesian();
		t = Math.atan2(Math.sin(t), Math.cos(t));
	}

	public void normalize(double len) {
		setr(len);
	}

	/** Unsigned angle between the two vectors, in [0, pi]. */
	public double angle(Vec2 v) {
		double d = Math.hypot(x, y) * Math.hypot(v.x, v.y);
		if (d == 0)
			return 0;
		return Math.acos(Math.max(-1, Math.min(1, (x * v.x + y * v.y) / d)));
	}

	public double distance(Vec2 v) {
		return Math.hypot(x - v.x, y - v.y);
	}

	/** 0..7, octant k covering angles [k pi/4, (k+1) pi/4) in [0, 2 pi). */
	public int octant() {
		return (int) (Units.ClipRad(t) / (Math.PI / 4)) % 8;
	}

	/** 0..3, quadrant k covering angles [k pi/2, (k+1) pi/2) in [0, 2 pi). */
	public int quadrant() {
		return (int) (Units.ClipRad(t) / (Math.PI / 2)) % 4;
	}

	public Object clone() {
		return new Vec2(this);
	}

	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
