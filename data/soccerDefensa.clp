; Defender rules for t070806.JESS.jessDefensa.
; Inputs (stored by the player every step):
;   x_ego_ourgoal  distance along x from the robot to its own goal (>= 0)
;   x_ego_ball     x of the ball as seen from the robot (signed)
; Output op: 0 fall back towards the own goal, 1 mark the opponent nearest the ball,
;            2 go for the ball and shoot at their goal, 3 stand still.
; Exactly one rule fires per step.

(defrule retirarse "too far from our goal: fall back"
  (inicio)
  (test (> (fetch x_ego_ourgoal) 0.8))
  =>
  (store op 0))

(defrule disparar "the ball is level with us: shoot"
  (inicio)
  (test (<= (fetch x_ego_ourgoal) 0.8))
  (test (< (abs (fetch x_ego_ball)) 0.15))
  =>
  (store op 2))

(defrule marcar "the ball is near: mark the opponent nearest it"
  (inicio)
  (test (<= (fetch x_ego_ourgoal) 0.8))
  (test (and (>= (abs (fetch x_ego_ball)) 0.15) (< (abs (fetch x_ego_ball)) 0.6)))
  =>
  (store op 1))

(defrule esperar "the ball is far: hold the position"
  (inicio)
  (test (<= (fetch x_ego_ourgoal) 0.8))
  (test (>= (abs (fetch x_ego_ball)) 0.6))
  =>
  (store op 3))
