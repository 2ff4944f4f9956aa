// Stand-in for the Flutter engine, which is not served: the called members only. No Dart runs.
package io.flutter.embedding.engine.loader;

public final class FlutterLoader {
    /** The folder where a real build keeps the compiled Dart code. */
    public String findAppBundlePath() { return "flutter_assets"; }
}
