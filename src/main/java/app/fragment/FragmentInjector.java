/*
 * Contract that HiltFragment casts its generated component to, for injecting QuizListFragment.
 */
package app.fragment;

public interface FragmentInjector {
    void inject(QuizListFragment quizListFragment);
}
