/* Shared by the two JNI stand-ins: running a tool with its output on a pipe. */
#include <fcntl.h>
#include <signal.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/wait.h>
#include <unistd.h>

/* The program named by a setting (environment variable), or its default. */
__attribute__((unused)) static const char *tool(const char *setting, const char *dflt) {
    const char *v = getenv(setting);
    return v && *v ? v : dflt;
}

/* Starts argv with its standard output on a pipe (standard error dropped); returns the read end. */
static FILE *spawn(char *const argv[], pid_t *pid) {
    int fd[2];
    if (pipe(fd) != 0) return NULL;
    pid_t p = fork();
    if (p < 0) {
        close(fd[0]);
        close(fd[1]);
        return NULL;
    }
    if (p == 0) {
        int devnull = open("/dev/null", O_RDWR);
        dup2(fd[1], 1);
        if (devnull >= 0) {
            dup2(devnull, 0);
            dup2(devnull, 2);
        }
        close(fd[0]);
        close(fd[1]);
        execv(argv[0], argv);
        _exit(127);
    }
    close(fd[1]);
    *pid = p;
    return fdopen(fd[0], "r");
}

/* Closes the pipe, stops the process if asked, and returns its exit status (-1 if it was killed). */
static int finish(FILE *f, pid_t pid, int stop) {
    int status = 0;
    if (stop) kill(pid, SIGKILL);
    if (f) fclose(f);
    if (waitpid(pid, &status, 0) < 0) return -1;
    return WIFEXITED(status) ? WEXITSTATUS(status) : -1;
}
