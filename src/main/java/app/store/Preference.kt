package app.store

/** A stored preference entry: the same thing as [MapEntry], under the name its base class uses. */
typealias Preference<T> = MapEntry<T>
