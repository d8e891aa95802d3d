package dsl

/**
 * Entry point of the builder DSL; the block is only declared here and is not run.
 */
@SinceKotlin("1.3")
@DslBuilder
inline fun configure(builder: @DslBuilder Builder.() -> Unit) {
}
