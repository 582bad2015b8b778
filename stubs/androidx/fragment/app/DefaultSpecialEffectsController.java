// Stand-in for AndroidX Fragment's DefaultSpecialEffectsController.
package androidx.fragment.app;

public class DefaultSpecialEffectsController extends SpecialEffectsController {
}
