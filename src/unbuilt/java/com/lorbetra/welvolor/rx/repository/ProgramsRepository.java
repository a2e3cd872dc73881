/*
 * Serves programs from in-memory caches backed by a ProgramsService. get combines a lookup in
 * programsById with the service request, drops null results and stores what passes under the
 * requested id. getAll does the same with allProgramsCache, which other code can read through
 * getAllProgramsCache. Errors are logged together with the request arguments.
 */
package com.lorbetra.welvolor.rx.repository;

import com.lorbetra.welvolor.workout.ProgramInfo;
import com.lorbetra.welvolor.net.ServiceInterface;
import com.lorbetra.welvolor.rx.ValueSubject;

import java.util.HashMap;

import retrofit2.http.Path;

public class ProgramsRepository extends BaseRepository implements ServiceInterface.ProgramsService {

	private ServiceInterface.ProgramsService service;
	/**
	 * Keyed by the id passed to get, not by any id inside ProgramInfo; entries are only added
	 * here, never removed.
	 */
	private HashMap<Long, ProgramInfo> programsById;
	private ValueSubject<ProgramInfo[]> allProgramsCache;

	public ProgramsRepository(ServiceInterface.ProgramsService service) {
		programsById = new HashMap<>();
		allProgramsCache = new ValueSubject<>();
		this.service = service;
	}

	@Override
	public final String getTag() {
		return "ProgramsRepository";
	}

	public final ValueSubject<ProgramInfo[]> getAllProgramsCache() {
		return allProgramsCache;
	}

	@Override
	public e.p<ProgramInfo> get(@Path("id") final long programId) {

		// HashMap.get returns null for an unknown id, so isProgramPresent filters that case out
		// before the cached value joins the service result.
		e.p<ProgramInfo> cacheProgram = e.p.b(programsById.get(programId))
				.b((ProgramInfo program) -> isProgramPresent(program));

		return e.p.a(cacheProgram, this.service.get(programId))
				.b((ProgramInfo program) -> isProgramNonNull(program))
				.h()
				.i()
				.a((Throwable throwable) -> logGetError(programId, throwable))
				.b((ProgramInfo program) -> cacheProgram(programId, program))
				.b(e.h.a_2.b())
				.a(e.a.b.a_2.a());

	}

	@Override
	public e.p<ProgramInfo[]> getAll() {

		// A subject is used as the cache source only if it already holds a value; otherwise
		// e.p.e() is used instead.
		boolean hasCache = allProgramsCache.getSubject().hasValue();
		e.p<ProgramInfo[]> cacheProgram = hasCache ? allProgramsCache.asObservable() : e.p.e();

		return e.p.a(cacheProgram, this.service.getAll())
				.b((ProgramInfo[] programs) -> isProgramArrayNonNull(programs))
				.h()
				.i()
				.a((Throwable throwable) -> logGetAllError(throwable))
				.b(allProgramsCache::setValue)
				.b(e.h.a_2.b())
				.a(e.a.b.a_2.a());

	}

	//
	// Cache save methods
	//

	private void cacheProgram(@Path("id") final long id, ProgramInfo program) {
		programsById.put(id, program);
	}

	//
	// Error logging methods
	//

	private static void logGetError(@Path("id") final long id, Throwable e) {
		f.a.a_2.c(e, "ProgramsRepository.get(id=%d)", id);
	}

	private static void logGetAllError(Throwable e) {
		f.a.a_2.c(e, "ProgramsRepository.getAll()");
	}

	//
	// Helper functions
	//

	private static Boolean isProgramNonNull(ProgramInfo program) {
		return program != null;
	}

	private static Boolean isProgramArrayNonNull(ProgramInfo[] programs) {
		return programs != null;
	}

	private static Boolean isProgramPresent(ProgramInfo program) {
		return program != null;
	}
}
