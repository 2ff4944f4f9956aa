// Stand-in for the Flutter engine, which is not served: the called members only.
package io.flutter.plugin.common;

public interface MessageCodec<T> { }
