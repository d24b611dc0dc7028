/*
 * Transition listener with two modes. Mode 0 runs a stored transition's animators when the watched
 * transition ends. Mode 1 starts a TransitionGroup once and ends it after its last pending child
 * ends.
 */
package unnamed;

public final class ModeTransitionListener extends TransitionListenerBase {
   public TransitionBase transition;

		public final int mode;


		public ModeTransitionListener() {
			this.mode = 1;
		}

		public ModeTransitionListener(TransitionBase transition) {
			this.mode = 0;
			this.transition = transition;
		}

  @Override
  public final void onTransitionEnd(TransitionBase ended) {
      TransitionGroup group;
      switch(this.mode) {
         case 0:
            this.transition.runAnimators();
            ended.removeListener(this);
            break;
         default:
            group = (TransitionGroup)this.transition;
            // For example, with pendingCount 3 the group ends on the third end callback, which
            // also clears started so a later start can begin it again.
            --group.pendingCount;
            if (group.pendingCount == 0) {
               group.started = false;
               group.end();
            }
            ended.removeListener(this);
		}
  }

  @Override
  public void onTransitionStart(TransitionBase started) {
		   TransitionGroup group;
			switch(this.mode) {
				case 1:
					group = (TransitionGroup)this.transition;
					if (!group.started) {
						group.start();
						group.started = true;
					}
					break;
				default:
					super.onTransitionStart(started);
			}
	}

	}
