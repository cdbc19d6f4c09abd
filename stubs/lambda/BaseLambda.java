// Stand-in for the Kotlin runtime's renamed lambda base class: kotlin.jvm.internal.Lambda with its arity.
package lambda;

public abstract class BaseLambda extends kotlin.jvm.internal.Lambda {

    public BaseLambda(int arity) {
        super(arity);
    }
}
