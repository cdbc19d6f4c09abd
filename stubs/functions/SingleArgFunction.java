// Stand-in for the Kotlin runtime's renamed one-argument function type: kotlin.jvm.functions.Function1.
package functions;

public interface SingleArgFunction extends kotlin.jvm.functions.Function1 {
}
