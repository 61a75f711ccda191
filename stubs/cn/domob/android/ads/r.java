/*
 * Stand-in for the Domob ad SDK's splash listener, which no registry serves: a() start, b() closed,
 * c() load failed.
 */
package cn.domob.android.ads;

public interface r {
	void a();

	void b();

	void c();
}
