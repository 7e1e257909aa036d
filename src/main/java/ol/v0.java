package ol;

/** R8 name of kotlinx.coroutines.Incomplete, the state of a job that is not complete yet. */
public interface v0 extends kotlinx.coroutines.Incomplete {
}
