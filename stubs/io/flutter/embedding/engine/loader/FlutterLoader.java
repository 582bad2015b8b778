// Stand-in for Flutter's FlutterLoader (opaque).
package io.flutter.embedding.engine.loader;

/**
 * Empty in this stub, unlike Flutter's, which loads the engine's native library and assets.
 */
public class FlutterLoader {
}
