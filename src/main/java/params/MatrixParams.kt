package params

/**
 * The settings of a kind 3 PhoneMaskWatcher: how many inner matrices it holds.
 */
class MatrixParams(val matrixCount: Int)
