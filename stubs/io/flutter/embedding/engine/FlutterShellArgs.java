// Stand-in for Flutter's FlutterShellArgs (opaque).
package io.flutter.embedding.engine;

/**
 * Empty in this stub, unlike Flutter's, which holds the engine's command-line arguments.
 */
public class FlutterShellArgs {
}
