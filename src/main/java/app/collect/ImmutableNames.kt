package app.collect

// ChannelDispatcher's names for Guava's ImmutableList and its builder.
typealias TrackGroup = com.google.common.collect.ImmutableList<Any>
typealias ListBuilder = com.google.common.collect.ImmutableList.Builder<Any>
typealias TrackGroupBuilder = com.google.common.collect.ImmutableList.Builder<Any>
