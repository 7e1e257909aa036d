package logs

/**
 * Where log lines are written.
 */
interface LogTarget
