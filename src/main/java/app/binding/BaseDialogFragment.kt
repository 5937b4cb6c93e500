package app.binding

/**
 * Common base of the dialog descriptions that the dialog dispatcher queues: every PopupContent and
 * every GiftDialogState. The queue tells two entries apart by their toString(), which the data
 * classes below supply.
 */
abstract class BaseDialogFragment
