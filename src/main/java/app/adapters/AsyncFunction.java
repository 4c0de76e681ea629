package app.adapters;

@FunctionalInterface
public interface AsyncFunction<I, O> {
   Qa.k_2<O> apply(I input) throws Exception;
}
