package model

/** How a mask job's results are shown; the result screens pass it to MaskRemoteSource.load. */
class MaskOptions
