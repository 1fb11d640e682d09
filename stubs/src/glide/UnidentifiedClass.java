// Stub for a Glide class that is not identified (a parameter type of f3.MixedCallbacks' kind-6 constructor, which nothing calls)
package glide;

public final class UnidentifiedClass {
}
