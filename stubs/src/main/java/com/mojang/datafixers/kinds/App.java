// Stand-in for DataFixerUpper's App: a type witness only.
package com.mojang.datafixers.kinds;

public interface App<F, A> {}
