package app.logging

/** A destination that log lines can be sent to (see PlaceholderLoggers, which has none yet). */
interface LogChannel
