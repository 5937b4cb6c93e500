package app.diagnostic2

/** The diagnostic's task container is DiagnosticContainerTaskFragment; callers name it so. */
typealias DiagnosticContainerFragment = DiagnosticContainerTaskFragment
