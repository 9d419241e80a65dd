package trend.player

import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import tv.renlera.replay.trends.data.model.TrendItem

/**
 * What the trend player's controls tell the screen that hosts them, and the two states the screen
 * keeps for them: whether it is full screen and whether the controls are switched off.
 */
class PlayerUiEvents {
    val foldSubject = PublishSubject.create<Unit>()
    val fullscreenStateSubject = BehaviorSubject.create(false)
    val fullscreenRequestSubject = PublishSubject.create<Boolean>()
    val pauseSubject = PublishSubject.create<Boolean>()
    val pipSubject = PublishSubject.create<Unit>()
    val lockSubject = PublishSubject.create<Boolean>()
    val controllerDisabledSubject = BehaviorSubject.create(false)
    val swipeDownSubject = PublishSubject.create<Unit>()
    val itemChangedSubject = PublishSubject.create<TrendItem>()
}
