package base

/** Parent of the view models' intent and result classes. */
abstract class ViewModelDelegates
